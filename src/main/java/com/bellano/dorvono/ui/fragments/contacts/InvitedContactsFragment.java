/*
 * Contacts pager tab listing the current user's friendships whose status is INVITED. On every
 * resume it asks the contacts API to fetch invited contacts from the server. The selection built
 * in onCreateQuery and the adapter from getContactsAdapter are handed to the base pager fragment,
 * which shows the rows. Row clicks are bound but ignored, and an empty list shows the
 * invited-specific message.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.database.Cursor;
import android.os.Bundle;

import butterknife.OnItemClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipSelectionCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.ui.adapters.contacts.BaseSmeContactsAdapter;
import com.bellano.dorvono.ui.adapters.contacts.InvitedContactsAdapter;

import org.apache.commons.lang3.StringUtils;

public class InvitedContactsFragment extends BaseContactsPagerFragment {

    protected static InvitedContactsFragment newInstance() {
        InvitedContactsFragment frag = new InvitedContactsFragment();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this tab requests the invited list again; null is
        // passed in place of a callback.
        contactsApi.getInvitedContactsFromServer(null);
    }

    @Override
    public FriendshipSelectionCustom onCreateQuery(Bundle args) {
        FriendshipSelectionCustom selection = new FriendshipSelectionCustom();
        // Base filter: rows owned by the current user AND with INVITED status. A null current user
        // would throw here when getId is called.
        selection.userId(userUtil.getCurrentuser().getId())
                .and()
                .status(ContactStatus.INVITED);

        // A search term adds another AND. For args holding search "ann", the selection becomes
        // user id = current AND status INVITED AND name-or-email like "ann". Null args, a missing
        // key or an empty string leave the base filter unchanged.
        if (args != null) {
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
        // Wraps the raw cursor in FriendshipCursorCustom for the adapter; each row is inflated
        // from row_invited_contact.
        return new InvitedContactsAdapter(getActivity(), R.layout.row_invited_contact, new FriendshipCursorCustom(cursor));
    }


    @Override
    public void onNewSearchReceived(String search) {
        super.onNewSearchReceived(search);
    }

    /**
     * The view binding forwards list item clicks here, but the body does nothing, so invited rows
     * do not react to taps.
     */
    @Override
    @OnItemClick(R.id.contacts_list_view)
    public void onContactClick(int position) {
        // noop
    }

    @Override
    protected int getEmptyListMessage() {
        return R.string.empty_view_invited;
    }

    @Override
    public String getTitle() {
        // The tab title is a fixed English string, not a string resource.
        return "Invited";
    }
}
