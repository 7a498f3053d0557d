/*
 * Profile screen for another user that shows only that user's email accounts and mutual contacts.
 * The isXxxEnabled overrides switch off every other ProfileFragment section. The user arrives in
 * the "arg_sme_user" argument, wrapped with Parceler. newInstance sets no arguments, so the caller
 * must add that bundle before the fragment is created. The email account query sorts primary
 * accounts first and fills a reused list, which is then handed to a new recycler adapter. Mutual
 * contacts come from the content provider and are capped by getMaxMutualContacts.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.ui.adapters.ContactEmailAccountRecyclerAdapter;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ContactMutualContactsFragment extends ProfileFragment {
    // region Views
    @BindView(R.id.contact_email_accounts_recyclerview)
    protected RecyclerView contactEmailAccountsRecyclerView;
    // endregion

    // region attributes
    private ArrayList<EmailAccount> emailAccounts = new ArrayList<>();
    /**
     * A new adapter replaces this one each time the email accounts load.
     */
    ContactEmailAccountRecyclerAdapter contactEmailAccountRecyclerAdapter;
    // endregion

    // region Constructors
    public static ContactMutualContactsFragment newInstance() {
        return new ContactMutualContactsFragment();
    }

    public ContactMutualContactsFragment() {
        // Required empty public constructor
    }
    // endregion

    // region Fragment lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = this.getArguments();
        if (args != null) {
            // smeUser must be set here because updateEmailAccounts and setupMutualContacts use it
            // without a null check. Without arguments, smeUser keeps whatever value the base class
            // gave it.
            this.smeUser = (SmeUser) Parcels.unwrap(args.getParcelable("arg_sme_user"));
        }
    }

    @Override
    public void updateEmailAccounts() {
        long userId = this.smeUser.getId();
        // The order clause sorts on the primary flag in descending order, so primary addresses
        // come first in the list.
        userApi.queryEmailAccounts(userId, "sme_email_account__email_account.email_account__is_primary DESC", new DataApi.QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                SmeEmailAccountCursorCustom emailAccountCursor = new SmeEmailAccountCursorCustom(cursor);
                // The results are used only while the fragment is attached, because
                // updateEmailAccountsView touches views. The cursor is closed on every path.
                if (isAdded()) {
                    // An empty result returns early, so the earlier list and adapter stay on
                    // screen.
                    if (emailAccountCursor.getCount() == 0) {
                        emailAccountCursor.close();
                        return;
                    }

                    // The shared list is cleared so that repeated refreshes do not add the same
                    // accounts twice.
                    emailAccounts.clear();

                    while (emailAccountCursor.moveToNext()) {
                        EmailAccount emailAccount = new EmailAccount(emailAccountCursor);
                        emailAccounts.add(emailAccount);
                    }
                    updateEmailAccountsView(emailAccounts);
                }
                emailAccountCursor.close();
            }
        });
    }

    private void updateEmailAccountsView(ArrayList<EmailAccount> emailAccounts) {
        // Every call sets up a new layout manager and adapter instead of notifying an existing
        // adapter.
        contactEmailAccountsRecyclerView.setHasFixedSize(true);
        contactEmailAccountsRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        contactEmailAccountRecyclerAdapter = new ContactEmailAccountRecyclerAdapter(emailAccounts, this.getContext());
        contactEmailAccountsRecyclerView.setAdapter(contactEmailAccountRecyclerAdapter);
    }

    @Override
    protected void setupMutualContacts() {
        int maxContacts = getMaxMutualContacts();
        // The query returns at most getMaxMutualContacts friend rows for this user.
        this.contactsApi.getContactsFromContentProvider(
                smeUser.getId(),
                ContactStatus.FRIEND,
                maxContacts,
                new DataApi.Callback<FriendshipCursorCustom>() {
                    @Override
                    public void onSuccess(final FriendshipCursorCustom mutualContactsCursor) {
                        // The count passed is the size of the capped cursor, so the total shown
                        // can never exceed the cap. ContactProfileFragment, by contrast, runs a
                        // second query to get the full count.
                        setMutualContactsAdapter(mutualContactsCursor, mutualContactsCursor.getCount());
                    }
                });
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // updateUI runs after the base refresh so that the views reflect the refreshed data.
        this.updateUI();
    }

    @Override
    protected boolean isContactDetailLayoutsEnabled() {
        // Only mutual contacts and the SME user layout return true; every other section is turned
        // off for this screen.
        return false;
    }

    @Override
    protected boolean isEmailLayoutEnabled() {
        return false;
    }

    @Override
    protected boolean isMutualContactsEnabled() {
        return true;
    }

    @Override
    protected boolean isSmeUserLayout() {
        return true;
    }

    @Override
    protected boolean isSocialMediaLayoutEnabled() {
        return false;
    }

    @Override
    protected boolean isStatsLayoutEnabled() {
        return false;
    }

    @Override
    protected boolean isTrustedLayoutEnabled() {
        return false;
    }
    // endregion
}
