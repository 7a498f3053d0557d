/*
 * Shared base for contact screens that list friendship rows from the content provider, filtered by
 * a search term. A query goes out through refreshData with the current term, and its cursor comes
 * back in onQueryFinished. That method creates the subclass adapter on the first result and swaps
 * in the new cursor on later ones. Changes to the friendship table reach dataDidChange, which runs
 * the query again with the saved term, and onResume repeats any non-empty search.
 */
package com.bellano.dorvono.ui.fragments.mail;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.provider.base.ContentProviderSettings;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.generated.friendship.FriendshipColumns;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.adapters.contacts.BaseContactsAdapter;
import com.bellano.dorvono.ui.fragments.common.QueryFragment;
import com.bellano.dorvono.ui.views.QuerySearchView;
import com.bellano.dorvono.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseContactsFragment extends QueryFragment implements QuerySearchView.SearchViewCallbacks {
    @BindView(R.id.contacts_list_view)
    protected ListView contactsListView;
    protected BaseContactsAdapter contactsAdapter;

    @Inject
    UserUtil userUtil;
    @Inject
    UserApi userApi;
    @Inject
    ContactsApi contactsApi;

    /**
     * Current search term. It is set to empty in onCreate, so the equals calls in onResume and
     * onSearchReceived do not see null after creation.
     */
    protected String savedSearch;

    @Override
    public void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);

        // Inject this fragment
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);

        savedSearch = "";

        setHasOptionsMenu(true);
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a non-empty term is applied again on resume; with an empty term nothing is queried
        // here.
        if (!savedSearch.equals("")) {
            onNewSearchReceived(savedSearch);
        }
    }

    abstract protected BaseContactsAdapter getContactsAdapter(Cursor cursor);

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // On first creation contactsAdapter is still null, and onQueryFinished sets it later. When
        // the view is recreated, the existing adapter is reattached together with its cursor.
        contactsListView.setAdapter(contactsAdapter);
    }

    @Override
    protected void refreshData(Bundle bundle) {
        // Launch query with all friendship columns so we can have all of the info at once
        dataApi.getDataFromContentProvider(onCreateQuery(bundle), FriendshipColumnsCustom.getProjectionWithAllColumns(),
                orderBy(), this);
    }

    public final void onSearchReceived(String newSearch) {
        if (savedSearch == null) {
            savedSearch = "";
        }

        // Ignores callbacks whose term has not changed, so only a real change starts a new query.
        if (!savedSearch.equals(newSearch)) {
            onNewSearchReceived(newSearch);
        }
    }

    @Override
    public void onNewSearchReceived(String query) {
        savedSearch = query;

        // Re-query data with new search term
        Bundle argBundle = new Bundle();
        argBundle.putString("search", savedSearch);
        refreshData(argBundle);
    }

    @Override
    protected List<ContentProviderSettings> initializeObservedLoaderIds() {
        List<ContentProviderSettings> loaderIds = new ArrayList<>();
        ContentProviderSettings contentProviderSettings = new ContentProviderSettings();
        contentProviderSettings.setUri(FriendshipColumns.CONTENT_URI);
        loaderIds.add(contentProviderSettings);
        return loaderIds;
    }

    @Override
    public void onQueryFinished(Cursor data) {
        // The first cursor builds the adapter through the subclass. Later cursors are wrapped in
        // FriendshipCursorCustom and given to the same adapter, so the list keeps one adapter
        // across searches.
        if (contactsAdapter == null) {
            contactsAdapter = getContactsAdapter(data);
            contactsListView.setAdapter(contactsAdapter);
        } else {
            contactsAdapter.changeCursor(new FriendshipCursorCustom(data));
        }
    }

    @Override
    protected void dataDidChange(ContentProviderSettings setting) {
        super.dataDidChange(setting);

        // Re-query data with the current search term
        Bundle argBundle = new Bundle();
        argBundle.putString("search", savedSearch);
        refreshData(argBundle);
    }

    protected String getSavedSearch() {
        return savedSearch;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the cursor the adapter holds at destruction. The adapter is still null if no
        // query ever finished.
        if (contactsAdapter != null && contactsAdapter.getCursor() != null) {
            contactsAdapter.getCursor().close();
        }
    }
}
