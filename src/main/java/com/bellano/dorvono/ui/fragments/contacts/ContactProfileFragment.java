/*
 * Profile screen for one contact, built from a Friendship passed to newInstance; the friend on
 * that friendship becomes smeUser. The screen shows the contact's key fingerprint, trust level and
 * email accounts, the first five mutual contacts with the total count, and social media links. It
 * also offers buttons to delete the contact or raise trust to full. refreshData chains several
 * steps: a server fetch, a re-read of the contact from the content provider, a social media site
 * load, and finally updateUI. Each mutating action runs only after a confirmation dialog and then
 * refreshes or leaves the screen.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Friendship;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.SocialMediaSite;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.provider.generated.friendship.TrustLevel;
import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.ui.activities.MutualContactsActivity;
import com.bellano.dorvono.ui.adapters.ContactEmailAccountRecyclerAdapter;
import com.bellano.dorvono.utils.DialogUtil;

import java.util.ArrayList;

import org.parceler.Parcels;

import timber.log.Timber;

public class ContactProfileFragment extends ProfileFragment {
    //region Constants
    private static final int MAX_MUTUAL_CONTACTS = 5;
    //endregion

    // region attributes
    private Friendship friendship;
    /**
     * Created in onCreate and reused; each successful email query clears and refills it.
     */
    private ArrayList<EmailAccount> emailAccounts;
    ContactEmailAccountRecyclerAdapter contactEmailAccountRecyclerAdapter;
    // endregion

    // region Views
    @BindView(R.id.delete_contact_button)
    protected Button deleteContactButton;
    @BindView(R.id.contact_email_accounts_recyclerview)
    protected RecyclerView contactEmailAccountsRecyclerView;
    // endregion

    // region constructors
    public static ContactProfileFragment newInstance(Friendship friendship) {
        ContactProfileFragment fragment = new ContactProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_friendship", Parcels.wrap(friendship));
        fragment.setArguments(args);
        return fragment;
    }

    public ContactProfileFragment() {
        // Required empty public constructor
    }
    // endregion

    // region Fragment Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            this.friendship = (Friendship) Parcels.unwrap(args.getParcelable("arg_friendship"));
            if(this.friendship != null) {
                // smeUser is set only when a friendship was unwrapped. Later methods such as
                // updateEmailAccounts and isSmeUserLayout use it without a null check.
                this.smeUser = this.friendship.getFriend();
            }
        }
        this.emailAccounts = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Contacts get the verify label in place of the sharing label, and the fingerprint area is
        // always shown.
        socialSharingLabel.setText(R.string.verify_me);
        fingerprintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateEmailAccounts() {
        long userId = this.smeUser.getId();
        // The primary account is listed first because of the descending order on the primary flag.
        userApi.queryEmailAccounts(userId, "sme_email_account__email_account.email_account__is_primary DESC", new DataApi.QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                SmeEmailAccountCursorCustom emailAccountCursor = new SmeEmailAccountCursorCustom(cursor);
                // Results are applied only while the fragment is attached, and the cursor is
                // closed on both paths.
                if (isAdded()) {
                    if (emailAccountCursor.getCount() == 0) {
                        emailAccountCursor.close();
                        return;
                    }

                    // The list is cleared so that a refresh replaces the accounts instead of
                    // appending to them.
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
        contactEmailAccountsRecyclerView.setHasFixedSize(true);
        contactEmailAccountsRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        contactEmailAccountRecyclerAdapter = new ContactEmailAccountRecyclerAdapter(emailAccounts, this.getContext());
        contactEmailAccountsRecyclerView.setAdapter(contactEmailAccountRecyclerAdapter);
    }

    @Override
    protected void updateUI() {
        super.updateUI();
        // Detached fragments stop here, because the steps below change views.
        if(!isAdded()) {
            return;
        }
        refreshTrustLevel();
        if (addEmailView != null) {
            this.addEmailView.setVisibility(View.GONE); // Contacts don't need to add email accounts
        }

        // If the contact has an active key without a fingerprint, the key is fetched again
        // asynchronously and the view is filled only when the fetched fingerprint exists. A cached
        // fingerprint is formatted directly. If there is no active key at all, the fingerprint
        // view is left as it is.
        if(this.smeUser.getActivePublicKey() != null) {
            if(this.smeUser.getActivePublicKey().getFingerprint() == null) {
                keyApi.getActivePublicKey(this.smeUser, new DataApi.Callback<Key>() {
                    @Override
                    public void onSuccess(Key key) {
                        if(key.getFingerprint() != null) {
                            fingerprintView.setText(key.getFormattedFingerprint());
                        }
                    }
                });
            }
            else {
                fingerprintView.setText(this.smeUser.getActivePublicKey().getFormattedFingerprint());
            }
        }
    }

    private void refreshTrustLevel() {
        if (friendship != null) {
            // For FRIEND or INVITED, the delete button is shown, and the upgrade view is shown
            // when trust is below FULL. For example, INVITED with PARTIAL trust shows both. Any
            // other status hides both, and a null friendship changes neither.
            if (friendship.getStatus() == ContactStatus.FRIEND || friendship.getStatus() == ContactStatus.INVITED) {
                deleteContactButton.setVisibility(View.VISIBLE);
                // This branch never hides the upgrade view for FULL trust; setupTrustLevelLayout
                // hides it in that case.
                if (friendship.getTrustLevel() != TrustLevel.FULL) {
                    upgradeTrustView.setVisibility(View.VISIBLE);
                }
            } else {
                deleteContactButton.setVisibility(View.GONE);
                upgradeTrustView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean isSmeUserLayout() {
        // Which layout is used depends on the contact's own SME user flag.
        return this.smeUser.getIsSmeUser();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        this.updateUI();
        // A null callback means nothing is told when the chained contact refresh finishes.
        this.refreshContactData(null);
    }

    private void refreshContactData(final DataApi.Callback callback) {
        // Without a friendship or a friend there is no contact to reload, so the method returns
        // silently.
        if(this.friendship == null || this.friendship.getFriend() == null) {
            return;
        }

        //Get contact from server;
        long userId  = this.friendship.getUserId();
        // The server call uses the friendship owner's id and the contact's SME id. Its SmeUser
        // result is not used; the contact is then read again from the content provider by local
        // id.
        contactsApi.getContactFromServer(userId, this.smeUser.getSmeId(), new DataApi.Callback<SmeUser>() {
            @Override
            public void onSuccess(SmeUser smeUser) {
                contactsApi.getContactFromContentProvider(ContactProfileFragment.this.smeUser.getId(), new DataApi.Callback<SmeUser>() {
                    @Override
                    public void onSuccess(SmeUser smeUser) {
                        // The reloaded user replaces smeUser, and the friendship's friend and
                        // trust level are synced to it so that refreshTrustLevel sees the new
                        // state.
                        ContactProfileFragment.this.smeUser = smeUser;
                        ContactProfileFragment.this.friendship.setFriend(ContactProfileFragment.this.smeUser);
                        ContactProfileFragment.this.friendship.setTrustLevel(ContactProfileFragment.this.smeUser.getTrustLevel());
                        userApi.getSocialMediaSitesFromContentProvider(ContactProfileFragment.this.smeUser.getId(), new DataApi.Callback<ArrayList<SocialMediaSite>>() {
                            @Override
                            public void onSuccess(ArrayList<SocialMediaSite> socialMediaSites) {
                                ContactProfileFragment.this.smeUser.setSocialMediaSites(socialMediaSites);
                                // The UI is redrawn only after the social sites have loaded, and
                                // the caller's callback is told afterwards.
                                ContactProfileFragment.this.updateUI(); // update when everything is done
                                if (callback != null) {
                                    callback.onSuccess(null);
                                }
                            }

                            @Override
                            public void onError(SmeException error) {
                                if (callback != null) {
                                    // The caller receives a generic message in place of the
                                    // original error.
                                    callback.onError(new SmeException("Error getting social media sites"));
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(SmeException error) {
                if (callback != null) {
                    // A server failure ends the chain here, and the caller receives a generic
                    // message.
                    callback.onError(new SmeException("Error querying contact"));
                }
            }
        });
    }

    @Override
    protected void setupMutualContacts() {
        int maxContacts = getMaxMutualContacts();
        // The first, capped cursor stays open and is later handed to the mutual contacts adapter.
        this.contactsApi.getContactsFromContentProvider(
                smeUser.getId(),
                ContactStatus.FRIEND,
                maxContacts,
                new DataApi.Callback<FriendshipCursorCustom>() {
                    @Override
                    public void onSuccess(final FriendshipCursorCustom mutualContactsCursor) {

                        // Second query without a limit to get the total mutual contact count
                        contactsApi.getContactsFromContentProvider(ContactProfileFragment.this.smeUser.getId(), ContactStatus.FRIEND, 0,
                                new DataApi.Callback<FriendshipCursorCustom>() {
                                    @Override
                                    public void onSuccess(FriendshipCursorCustom friendshipCursorCustom) {
                                        int count = friendshipCursorCustom.getCount();
                                        // Only the count is needed from this uncapped cursor, so
                                        // it is closed right away. For example, 12 mutual contacts
                                        // give 5 shown rows and a count of 12.
                                        friendshipCursorCustom.close();
                                        setMutualContactsAdapter(mutualContactsCursor, count);
                                    }
                                });
                    }
                });
    }
    // endregion

    // region private methods

    // region OnClick Handlers
    @OnClick(R.id.mutual_contacts_view_all_button)
    protected void mutualContactsViewAllButtonClicked() {
        // Opens MutualContactsActivity with the contact under "arg_sme_user", the key that
        // ContactMutualContactsFragment.onCreate unwraps.
        if(smeUser != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("arg_sme_user", Parcels.wrap(smeUser));
            Intent intent = new Intent(this.getActivity().getApplicationContext(), MutualContactsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void setupTrustLevelLayout() {
        // Only FULL trust hides the upgrade view; PARTIAL and NONE change just the text and the
        // icon.
        switch (smeUser.getTrustLevel()) {
            case FULL:
                trustLevelText.setText(R.string.fully_trusted);
                trustLevelImage.setImageResource(R.drawable.ic_contacts_trust_3);
                upgradeTrustView.setVisibility(View.GONE);
                break;
            case PARTIAL:
                trustLevelText.setText(R.string.mostly_trusted);
                trustLevelImage.setImageResource(R.drawable.ic_contacts_trust_2);
                break;
            case NONE:
                trustLevelText.setText(R.string.unavailable);
                trustLevelImage.setImageResource(R.drawable.ic_contacts_trust_1);
                break;
        }
    }

    @OnClick(R.id.upgrade_trust_view)
    protected void upgradeToFullyTrustedClicked() {
        // The upgrade runs only when the positive dialog button is pressed.
        DialogUtil.showDialog(getActivity(), R.string.upgrade_trust, R.string.upgrade_trust_dialog, R.string.upgrade, R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                upgradeToFullyTrusted();
            }
        });
    }

    private void upgradeToFullyTrusted() {
        Timber.d("Upgrade to fully trusted clicked!");
        // The progress dialog is dismissed on every outcome: after the refresh succeeds or fails,
        // or when the trust call itself fails.
        final ProgressDialog progressDialog = DialogUtil.createProgressDialog(R.string.setting_contact_to_fully_trusted_progress_message, getActivity());
        progressDialog.show();

        contactsApi.setTrustLevelOnContactToFull(smeUser.getSmeId(), new DataApi.Callback() {
            @Override
            public void onSuccess(Object object) {
                // After the server sets full trust, the contact is reloaded so that the
                // friendship's trust level and the screen show FULL.
                refreshContactData(new DataApi.Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(SmeException e) {
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onError(SmeException e) {
                progressDialog.dismiss();
                DialogUtil.showDialog(getActivity(), getString(R.string.error_generic_title), e.getMessage());
            }
        });
    }

    @OnClick({ R.id.facebookButton, R.id.linkedinButton, R.id.twitterButton })
    protected void socialMediaButtonClicked(View button) {
        // Each of the three button ids maps to one site type, and any other id is ignored.
        switch (button.getId()) {
            case R.id.linkedinButton:
                launchSocialMediaProfile(SocialMediaSiteType.LINKEDIN);
                break;
            case R.id.twitterButton:
                launchSocialMediaProfile(SocialMediaSiteType.TWITTER);
                break;
            case R.id.facebookButton:
                launchSocialMediaProfile(SocialMediaSiteType.FACEBOOK);
                break;
        }
    }

    @OnClick(R.id.delete_contact_button)
    protected void deleteContactButtonClicked() {
        DialogUtil.showDialog(getActivity(), R.string.remove_contact, R.string.remove_contact_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteContact();
            }
        });
    }
    // endregion

    protected void deleteContact() {
        // On success the screen is closed through a back press; the deleted row count is not used.
        contactsApi.deleteContact(friendship, new DataApi.Callback<Integer>() {
            @Override
            public void onSuccess(Integer delCount) {
                getActivity().onBackPressed();
            }

            @Override
            public void onError(SmeException e) {
                // The callback's default error handling runs first, then the error message is
                // shown in a dialog.
                super.onError(e);
                DialogUtil.showDialog(getActivity(), getString(R.string.error_generic_title), e.getMessage());
            }
        });
    }
    // endregion

    // region override methods
    @Override
    protected int getMaxMutualContacts() {
        return MAX_MUTUAL_CONTACTS;
    }

    /**
     * Mutual contacts, trusted and stats sections are switched on for contact profiles, while the
     * other section flags keep the base class values.
     */
    @Override
    protected boolean isMutualContactsEnabled() {
        return true;
    }

    @Override
    protected boolean isTrustedLayoutEnabled() {
        return true;
    }

    @Override
    protected boolean isStatsLayoutEnabled() {
        return true;
    }
    // endregion
}
