/*
 * Provides one tab page of the contacts pager that lists the current user's friendships in
 * REQUESTED status. The list can be narrowed by a search string taken from the query arguments. On
 * every resume, and on every contacts-changed event for the requested status, it asks the server
 * to refresh the requests. The local query and adapter then show whatever friendship rows the
 * provider holds.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.database.Cursor;
import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.eventbus.events.ContactsChangedEvent;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipSelectionCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.ui.adapters.contacts.BaseSmeContactsAdapter;
import com.bellano.dorvono.ui.adapters.contacts.ContactRequestsAdapter;
import com.squareup.otto.Subscribe;

import org.apache.commons.lang3.StringUtils;

public class ContactRequestsFragment extends BaseContactsPagerFragment {

	/**
	 * Obtain a new instance of ContactRequestsFragment
	 *
	 * @return new fragment instance
	 */
	protected static ContactRequestsFragment newInstance() {
		// The bundle is empty but is still set, so getArguments returns a non-null bundle for this
		// page.
		ContactRequestsFragment contactsFragment = new ContactRequestsFragment();

		Bundle args = new Bundle();

		contactsFragment.setArguments(args);

		return contactsFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refresh contact requests from the server
		contactsApi.getContactRequestsFromServer(null);
	}

	@Override
	public FriendshipSelectionCustom onCreateQuery(Bundle args) {
		FriendshipSelectionCustom selection = new FriendshipSelectionCustom();
		// The selection always limits rows to the current user and the requested status; a name or
		// email filter is added only when search text is present.
		selection
				.userId(this.userUtil.getCurrentuser().getId())
				.and()
				.status(ContactStatus.REQUESTED);

		if (args != null) {
			// A missing key yields "", which isEmpty treats like null, so no filter is added. For
			// example, a search of "ann" appends AND friendNameOrEmailLike("ann") after the status
			// clause.
			String search = args.getString("search", "");
			if (!StringUtils.isEmpty(search)) {
				selection.and();
				selection.friendNameOrEmailLike(search);
			}
		}

		return selection;
	}

	@Override
	protected String[] projection() {
		return FriendshipColumnsCustom.getProjectionWithAllColumns();
	}

	@Override
	protected BaseSmeContactsAdapter getContactsAdapter(Cursor cursor) {
		// The raw cursor is wrapped in FriendshipCursorCustom so the adapter reads typed columns;
		// each row uses the row_contact layout.
		return new ContactRequestsAdapter(getActivity(), R.layout.row_contact, new FriendshipCursorCustom(cursor));
	}

	@Override
	public void onNewSearchReceived(String search){
		super.onNewSearchReceived(search);
	}

	/**
	 * Called by the event bus; changes to any status other than REQUESTED are ignored.
	 */
	@Subscribe
	public void onContactsChanged(ContactsChangedEvent event){
		if(event.status == ContactStatus.REQUESTED) {
			contactsApi.getContactRequestsFromServer(null);
		}
	}

	@Override
	protected int getEmptyListMessage() {
		return R.string.empty_view_requests;
	}

	@Override
	protected int getFragmentLayoutId() {
		return R.layout.fragment_contacts_pager;
	}

	@Override
	public String getTitle() {
		return "Requests";
	}
}
