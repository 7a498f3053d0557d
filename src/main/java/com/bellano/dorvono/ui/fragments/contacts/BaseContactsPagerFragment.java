/*
 * Shows a searchable list of friendship rows read from the content provider, and opens a profile
 * screen when a row is tapped. onCreate injects dependencies and asks the server to refresh the
 * contact set that matches the concrete subclass. The fragment observes the friendship content
 * URI, so provider changes rerun the query through dataDidChange. Each query carries the current
 * savedSearch, and onQueryFinished either builds the subclass adapter or swaps the adapter's
 * cursor. Subclasses supply the adapter and the empty-list message.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.Friendship;
import com.bellano.dorvono.provider.base.ContentProviderSettings;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.generated.friendship.FriendshipColumns;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.activities.ContactProfileActivity;
import com.bellano.dorvono.ui.adapters.contacts.BaseSmeContactsAdapter;
import com.bellano.dorvono.ui.fragments.common.PagerFragment;
import com.bellano.dorvono.ui.views.QuerySearchView;
import com.bellano.dorvono.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public abstract class BaseContactsPagerFragment extends PagerFragment implements QuerySearchView.SearchViewCallbacks {
    @BindView(R.id.contacts_list_view)
    protected ListView contactsListView;
    @BindView(R.id.emptyView)
    protected View emptyView;
    @BindView(R.id.emptyTextView)
    protected TextView emptyTextView;
    protected BaseSmeContactsAdapter contactsAdapter;
    /**
     * Current filter text, where an empty string means no filter. It survives view recreation, so
     * onViewCreated can rerun the same search.
     */
    protected String savedSearch;
    @Inject
    ContactsApi contactsApi;
    @Inject
    UserApi userApi;
    @Inject
    UserUtil userUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        savedSearch = "";
        setHasOptionsMenu(true);
        updateContactsFromServer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A search entered before the view was rebuilt is applied again. Otherwise the unfiltered
        // list loads.
        if (!savedSearch.equals("")) {
            onNewSearchReceived(savedSearch);

        } else {
            refreshData();
        }
        contactsListView.setEmptyView(getEmptyView());
    }

    @Override
    public void onDestroyView() {
        // Closing the cursor and dropping the adapter makes the next onQueryFinished build a fresh
        // adapter for the new list view. An adapter with no cursor is kept.
        if (contactsAdapter != null) {
            if (contactsAdapter.getCursor() != null) {
                contactsAdapter.getCursor().close();
                contactsAdapter = null;
            }
        }
        super.onDestroyView();
    }

    /**
     * Ignores a query equal to the current one, so "ann" sent twice runs only one query. A null
     * savedSearch is first treated as empty.
     */
    public final void onSearchReceived(String query) {
        if (savedSearch == null) {
            savedSearch = "";
        }
        if (!savedSearch.equals(query)) {
            onNewSearchReceived(query);
        }
    }

    /**
     * Stores the query and reloads, passing it under "search" to onCreateQuery.
     */
    @Override
    public void onNewSearchReceived(String query) {
        savedSearch = query;

        Bundle args = new Bundle();
        args.putString("search", savedSearch);
        refreshData(args);
    }

    /**
     * Copies the row at position into a Friendship and passes it, wrapped by Parceler, to
     * ContactProfileActivity under arg_friendship.
     */
    @OnItemClick(R.id.contacts_list_view)
    public void onContactClick(int position) {
        FriendshipCursorCustom cursor = (FriendshipCursorCustom)contactsAdapter.getItem(position);
        Friendship friendship = new Friendship(cursor);
        Intent intent = new Intent(getActivity().getApplicationContext(), ContactProfileActivity.class);
        intent.putExtra("arg_friendship", Parcels.wrap(friendship));
        startActivity(intent);
    }

    /**
     * Observes only the friendship table, so changes there trigger dataDidChange.
     */
    @Override
    protected List<ContentProviderSettings> initializeObservedLoaderIds() {
        List<ContentProviderSettings> settingsList = new ArrayList<>();
        ContentProviderSettings friendship = new ContentProviderSettings();
        friendship.setUri(FriendshipColumns.CONTENT_URI);
        settingsList.add(friendship);
        return settingsList;
    }

    @Override
    protected void refreshData(Bundle args) {
        dataApi.getDataFromContentProvider(onCreateQuery(args),
                FriendshipColumnsCustom.getProjectionWithAllColumns(), orderBy(), this);
    }

    @Override
    protected String[] projection() {
        return FriendshipColumnsCustom.getProjectionWithAllColumns();
    }

    /**
     * After detachment the cursor is simply closed. The first result creates and attaches the
     * adapter, and later results replace its cursor; changeCursor closes the old one. Once the
     * adapter holds the cursor, the method returns without closing it.
     */
    @Override
    public void onQueryFinished(Cursor cursor) {
        if (isAdded()) {
            if (contactsAdapter == null) {
                contactsAdapter = getContactsAdapter(cursor);

                contactsListView.setAdapter(contactsAdapter);
            } else {
                synchronized (contactsAdapter.getCursor()) {
                    contactsAdapter.changeCursor(new FriendshipCursorCustom(cursor));
                }
            }

            if ((contactsListView != null) && (contactsAdapter != null)) {
                synchronized (contactsAdapter) {
                    contactsAdapter.notifyDataSetChanged();
                    return;
                }
            }
            cursor.close();
        } else {
            cursor.close();
        }
    }

    @Override
    protected String orderBy() {
        return FriendshipColumnsCustom.getOrderBy();
    }

    protected BaseSmeContactsAdapter getContactsAdapter() {
        return contactsAdapter;
    }

    /**
     * Reruns the query with the current search, so provider changes keep the active filter.
     */
    @Override
    protected void dataDidChange(ContentProviderSettings data) {
        super.dataDidChange(data);
        Bundle args = new Bundle();
        args.putString("search", savedSearch);
        refreshData(args);
    }

    protected String getSavedSearch() {
        return savedSearch;
    }

    public ListView getContactsListView() {
        return contactsListView;
    }

    public void setContactsListView(ListView contactsListView) {
        this.contactsListView = contactsListView;
    }

    protected abstract BaseSmeContactsAdapter getContactsAdapter(Cursor cursor);

    protected abstract int getEmptyListMessage();

    /**
     * Chooses the server fetch by concrete subclass type, and a subclass not listed here requests
     * nothing. null is passed as the callback.
     */
    protected void updateContactsFromServer() {
        if (this instanceof SecureContactsFragment) {
            contactsApi.getFriendsFromServer(null);
        } else if (this instanceof ContactRequestsFragment) {
            contactsApi.getContactRequestsFromServer(null);
        } else if (this instanceof InvitedContactsFragment) {
            contactsApi.getInvitedContactsFromServer(null);
        } else if (this instanceof BlockedContactsFragment) {
            contactsApi.getBlockedContactsFromServer(null);
        }
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    /**
     * Sets the subclass message before returning the view.
     */
    protected View getEmptyView() {
        emptyTextView.setText(getEmptyListMessage());
        return emptyView;
    }
}
