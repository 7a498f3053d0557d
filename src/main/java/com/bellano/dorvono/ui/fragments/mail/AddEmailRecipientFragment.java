/*
 * Lets the user pick one email recipient from a searchable list and returns it to the calling
 * activity. Loading starts in onCreate, before the view may exist, so the first result is kept in
 * emailAccounts. The adapter is then built either in that callback or in onViewCreated, by
 * whichever one finds both the list view and the data present. Typing in the search view queries
 * the server again through refreshEmailRecipients, and tapping a row finishes the activity with
 * the chosen account as its result.
 */
package com.bellano.dorvono.ui.fragments.mail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.ui.adapters.contacts.EmailRecipientContactsAdapter;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.ui.views.QuerySearchView;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class AddEmailRecipientFragment extends BaseFragment {
    @BindView(R.id.search_view)
    protected QuerySearchView searchView;
    @BindView(R.id.contacts_list_view)
    protected ListView contactsListView;
    private EmailRecipientContactsAdapter adapter;
    /**
     * Latest server result; onContactClick indexes into it by row position, and
     * refreshEmailRecipients refills the adapter from the same list so the positions line up.
     */
    private List<EmailAccount> emailAccounts;

    /**
     * Last search term sent to the server; it is null until the first text change and is then
     * treated as empty.
     */
    private String savedSearch;

    @Inject
    ContactsApi contactsApi;

    public AddEmailRecipientFragment() {
    }

    public static AddEmailRecipientFragment newInstance() {
        return new AddEmailRecipientFragment();
    }

    @Override
    public void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);

        // Inject this fragment
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);

        setHasOptionsMenu(false);

        contactsApi.getAllContactsFromServer(null);
        contactsApi.getEmailRecipients(userUtil.getCurrentuser().getId(), new DataApi.Callback<EmailAccount.EmailAccountList>() {
            @Override
            public void onSuccess(EmailAccount.EmailAccountList result) {
                emailAccounts = result;
                // The response can arrive before the view is bound. In that case only the data is
                // kept, and onViewCreated builds the adapter from it later.
                if (contactsListView == null) {
                    return;
                }
                adapter = new EmailRecipientContactsAdapter(getActivity(),
                        R.layout.row_email_recipient_contact, emailAccounts);
                contactsListView.setAdapter(adapter);
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
            }
        });
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_add_email_recipient;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a first response that arrived before the view existed. If the response has not
        // arrived yet, the callback in onCreate builds the adapter instead.
        if (emailAccounts != null) {
            adapter = new EmailRecipientContactsAdapter(getActivity(),
                    R.layout.row_email_recipient_contact, emailAccounts);
            contactsListView.setAdapter(adapter);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke reaches onSearchReceived. Returning false leaves the search
                // view's default handling in place.
                onSearchReceived(s);
                return false;
            }
        });
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    // Refresh email recipients matching the search term
    private void refreshEmailRecipients(String search) {
        contactsApi.getEmailRecipients(userUtil.getCurrentuser().getId(), null, search,
                new DataApi.Callback<EmailAccount.EmailAccountList>() {
                    @Override
                    public void onSuccess(EmailAccount.EmailAccountList result) {
                        emailAccounts = result;
                        refreshList(emailAccounts);
                    }
                });
    }

    // Refresh all email recipients
    private void refreshEmailRecipients() {
        refreshEmailRecipients(null);
    }

    private void refreshList(List<EmailAccount> emailAccounts) {
        // Before the first result has built the adapter there is nothing to refill, so a search
        // result in that window only updates emailAccounts.
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(emailAccounts);
            adapter.notifyDataSetChanged();
        }
    }

    public final void onSearchReceived(String newSearch) {
        // Example: savedSearch starts null and becomes empty. Typing a differs from empty, so the
        // server is queried for a. Deleting it gives an empty term, which differs from a, so the
        // full list is queried again with an empty string. Repeating the same term sends no query.
        if (savedSearch == null) {
            savedSearch = "";
        }

        if (!savedSearch.equals(newSearch)) {
            onNewSearchReceived(newSearch);
        }
    }

    public void onNewSearchReceived(String query) {
        savedSearch = query;

        // Re-query data with new search term
        Bundle argBundle = new Bundle();
        argBundle.putString("search", savedSearch);
        refreshEmailRecipients(query);
    }

    @OnItemClick(R.id.contacts_list_view)
    public void onContactClick(int position) {
        // The position comes straight from the list view, so it matches only while the adapter
        // shows the same entries as emailAccounts.
        EmailAccount emailAccount = emailAccounts.get(position);
        Intent data = new Intent();
        data.putExtra("arg_email_account", Parcels.wrap(emailAccount));
        // RESULT_OK together with the account wrapped by Parceler under arg_email_account is what
        // the launching activity receives in its result callback.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
