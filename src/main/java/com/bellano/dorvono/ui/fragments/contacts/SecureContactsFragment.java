/*
 * Lists the current user's friends from the local friendship table, optionally narrowed by a
 * search string, and asks the server for the friends list each time the page resumes. The page
 * builds its selection in onCreateQuery and its row adapter in getContactsAdapter, both overrides
 * of BaseContactsPagerFragment.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.database.Cursor;
import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipSelectionCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.ui.adapters.contacts.BaseSmeContactsAdapter;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * The contacts page of ContactsFragment: the user's friends (secure contacts); a click opens the
 * contact's profile.
 */
public class SecureContactsFragment extends BaseContactsPagerFragment {

    @Inject
    ContactsApi contactsApi;

    public static SecureContactsFragment newInstance() {
        SecureContactsFragment fragment = new SecureContactsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null callback is passed, so nothing here waits for or reacts to the reply.
        contactsApi.getFriendsFromServer(null);
    }

    @Override
    public FriendshipSelectionCustom onCreateQuery(Bundle args) {
        FriendshipSelectionCustom selection = new FriendshipSelectionCustom();
        // getCurrentuser() is dereferenced without a check, so a current user must be set before
        // the query is built.
        selection.userId(userUtil.getCurrentuser().getId())
                .and()
                .status(ContactStatus.FRIEND);

        if (args != null) {
            // A missing key yields the empty default, and StringUtils.isEmpty treats null as empty
            // too. For example, search "ann" gives userId = current AND status = FRIEND AND
            // friendNameOrEmailLike("ann"), while "" keeps only the first two terms.
            String search = args.getString("search", "");
            if (!StringUtils.isEmpty(search)) {
                selection.and();
                selection.friendNameOrEmailLike(search);
            }
        }
        return selection;
    }

    @Override
    protected BaseSmeContactsAdapter getContactsAdapter(Cursor cursor) {
        // The trailing braces make an anonymous subclass with no overrides.
        return new BaseSmeContactsAdapter(getActivity(), R.layout.row_contact, new FriendshipCursorCustom(cursor)) {
        };
    }

    @Override
    protected int getEmptyListMessage() {
        return R.string.empty_view_contacts;
    }

    @Override
    public String getTitle() {
        return "Contacts";
    }
}
