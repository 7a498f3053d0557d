/*
 * Pager page that lists the current user's friendships whose status is BLOCKED, with rows drawn by
 * BlockedContactsAdapter. It supplies the hooks the base pager fragment needs: the query, the
 * adapter, the empty-list message, the layout and the title. A search string passed in the query
 * bundle narrows the list by friend name or email.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.database.Cursor;
import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipSelectionCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.ui.adapters.contacts.BaseSmeContactsAdapter;
import com.bellano.dorvono.ui.adapters.contacts.BlockedContactsAdapter;

import org.apache.commons.lang3.StringUtils;

/**
 * Fragment that displays all blocked contacts
 */
public class BlockedContactsFragment extends BaseContactsPagerFragment {


    /**
     * The arguments bundle is empty; it is set so that getArguments returns a bundle rather than
     * null.
     */
    protected static BlockedContactsFragment newInstance() {
        BlockedContactsFragment friendsFragment = new BlockedContactsFragment();

        Bundle args = new Bundle();
        friendsFragment.setArguments(args);

        return friendsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public FriendshipSelectionCustom onCreateQuery(Bundle bundle) {
        FriendshipSelectionCustom friendshipQuery = new FriendshipSelectionCustom();
        // Every query is limited to the signed-in user's id and the BLOCKED status, and any search
        // is ANDed onto that.
        friendshipQuery.userId(userUtil.getCurrentuser().getId()).and()
                .status(ContactStatus.BLOCKED);

        if (bundle != null) {
            // A missing key yields "", and StringUtils.isEmpty treats both null and "" as no
            // filter. For example, "ann" gives userId AND BLOCKED AND
            // friendNameOrEmailLike("ann").
            String query = bundle.getString("search", "");
            if (!StringUtils.isEmpty(query)) {
                friendshipQuery.and();
                friendshipQuery.friendNameOrEmailLike(query);
            }
        }

        return friendshipQuery;
    }

    @Override
    protected BaseSmeContactsAdapter getContactsAdapter(Cursor cursor) {
        // The raw cursor is wrapped in FriendshipCursorCustom so the adapter can read friendship
        // columns from it.
        return new BlockedContactsAdapter(getActivity(), R.layout.row_blocked_contact,
                new FriendshipCursorCustom(cursor));
    }

    @Override
    public void onNewSearchReceived(String search) {
        super.onNewSearchReceived(search);
    }

    @Override
    protected int getEmptyListMessage() {
        return R.string.empty_view_blocked;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_contacts_pager;
    }

    @Override
    public String getTitle() {
        // The title is a fixed literal rather than a string resource, so it is not translated.
        return "Blocked";
    }

}
