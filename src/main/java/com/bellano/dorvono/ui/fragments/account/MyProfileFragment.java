/*
 * Shows the signed-in user's own profile: a subscription summary, the primary e-mail account, a
 * list of the other accounts, and actions for linked social networks. onCreate injects
 * dependencies and caches the current user in smeUser. The overridden refreshData and
 * dataDidChange hooks reload social media sites from the local content provider.
 * updateEmailAccounts queries the accounts with the primary first and sends it to the primary view
 * and the rest into otherEmailAccounts. It then stores the total in mTotalEmails and recomputes
 * hasPendingEmail, which decides what the add-account button does. Deleting an account relies on
 * adapter positions matching indexes in otherEmailAccounts.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.callbacks.ActionCallback;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.SocialMediaSite;
import com.bellano.dorvono.model.enums.ActionType;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.provider.base.ContentProviderSettings;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.provider.generated.smeuser.SmeUserColumns;
import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteColumns;
import com.bellano.dorvono.provider.generated.socialmediasite.SocialMediaSiteType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.ui.activities.EditProfileActivity;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.ui.adapters.EmailAccountRecyclerAdapter;
import com.bellano.dorvono.ui.fragments.AlternateEmailAccountFragment;
import com.bellano.dorvono.ui.fragments.contacts.ProfileFragment;
import com.bellano.dorvono.ui.fragments.settings.ManageSubscriptionFragment;
import com.bellano.dorvono.ui.fragments.settings.SettingsFragment;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.SubscriptionUtils;
import com.bellano.dorvono.utils.Toaster;
import com.bellano.dorvono.utils.pgp.KeyHelpers;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Profile screen for the current user, built on ProfileFragment; the boolean overrides below
 * choose which shared layout sections appear.
 */
public class MyProfileFragment extends ProfileFragment {

    /**
     * Views are bound by ButterKnife from these ids and are only usable after the view has been
     * bound.
     */
    @BindView(R.id.email_accounts_recyclerview)
    protected RecyclerView otherEmailAccountsRecyclerView;

    @BindView(R.id.emailStatusView)
    protected ImageView emailAuthenticationStatusImageView;

    @BindView(R.id.email_address)
    protected TextView emailAddressView;

    @BindView(R.id.email_client_logo_imageview)
    protected ImageView emailClientLogoImageView;

    @BindView(R.id.expiration_date_textview)
    protected TextView expirationDateTextView;

    @BindView(R.id.subscription_status_textview)
    protected TextView subscriptionStatusTextView;

    @BindView(R.id.email_subscription_summary_viewgroup)
    protected RelativeLayout emailSubscriptionSummaryViewGroup;

    @BindView(R.id.email_subscription_summary_header_textview)
    protected TextView settingsHeaderTextView;

    @BindView(R.id.other_emails_viewgroup)
    protected LinearLayout otherEmailsViewGroup;

    @BindView(R.id.primary_email_viewgroup)
    protected RelativeLayout primaryEmailViewGroup;

    /**
     * Filled by Dagger in onCreate; it is null before that call.
     */
    @Inject
    protected KeyApi keyApi;

    /**
     * Written only by checkForPendingEmails; while false, the add-account button shows a dialog
     * instead of opening the pending-account settings screen.
     */
    protected boolean hasPendingEmail = false;
    /**
     * Number of all accounts, primary included, from the last non-empty query; it stays 0 until
     * updateEmailAccounts first finds rows.
     */
    protected int mTotalEmails = 0;

    /**
     * Holds only non-primary accounts in query order; adapter positions index straight into this
     * list, which deleteEmailAccount depends on.
     */
    ArrayList<EmailAccount> otherEmailAccounts = new ArrayList<>();

    public static MyProfileFragment newInstance() {
        return new MyProfileFragment();
    }

    /**
     * For the user's own profile the SME user layout and stats are shown, while the trusted and
     * mutual-contacts sections are off.
     */
    @Override
    protected boolean isSmeUserLayout() {
        return true;
    }

    @Override
    protected boolean isStatsLayoutEnabled() {
        return true;
    }

    @Override
    protected boolean isTrustedLayoutEnabled() {
        return false;
    }

    @Override
    protected boolean isMutualContactsEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        // Without this the fragment's onCreateOptionsMenu is not called and the edit action never
        // appears.
        setHasOptionsMenu(true);
        // Cached copy of the user; socialMediaButtonClicked reads its linked sites, and
        // refreshDataFromContentProvider replaces it.
        this.smeUser = userUtil.getCurrentuser();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Subscription subscription = userUtil.getSubscription();
        // Runs before any account query has filled mTotalEmails, so the first pending check here
        // counts 0 accounts unless an earlier query on this instance already set it;
        // updateEmailAccounts repeats the check with the real count.
        checkForPendingEmails(subscription);

        // Tapping the avatar leads to the same edit screen as the edit menu action.
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                pushEditFragment();
            }
        });
    }

    @Override
    protected ArrayList<ContentProviderSettings> initializeObservedLoaderIds() {
        // Lists two content URIs, the user table and the social media site table; dataDidChange
        // reloads the same way whichever one is passed in.
        ArrayList<ContentProviderSettings> settingsHashMap = new ArrayList<>();
        ContentProviderSettings smeUserSettings = new ContentProviderSettings();
        smeUserSettings.setUri(SmeUserColumns.CONTENT_URI);

        ContentProviderSettings socialMediaSitesSettings = new ContentProviderSettings();
        socialMediaSitesSettings.setUri(SocialMediaSiteColumns.CONTENT_URI);

        settingsHashMap.add(smeUserSettings);
        settingsHashMap.add(socialMediaSitesSettings);

        return settingsHashMap;
    }

    @Override
    protected void refreshData() {
        // Draws the cached data at once, then starts an asynchronous reload from the provider,
        // then a network fetch; the network call takes no callback, so this method does not wait
        // for it.
        updateUI();
        refreshDataFromContentProvider();
        updateSocialMediaSitesFromNetwork();
    }

    @Override
    protected void dataDidChange(ContentProviderSettings contentProviderSettings) {
        // Reloads only from the local provider; it does not start another network fetch.
        refreshDataFromContentProvider();
    }

    private void refreshDataFromContentProvider() {
        // Re-reads the user so that smeUser, used by the social media buttons, matches the
        // provider's latest data.
        this.smeUser = userUtil.getCurrentuser();
        final long smeUserId = smeUser.getId();
        userApi.getSocialMediaSitesFromContentProvider(smeUserId, new DataApi.Callback<ArrayList<SocialMediaSite>>() {
            @Override
            public void onSuccess(ArrayList<SocialMediaSite> accounts) {
                // The sites are set on the user returned by userUtil, then updateUI redraws the
                // screen.
                userUtil.getCurrentuser().setSocialMediaSites(accounts);
                updateUI();
            }

            @Override
            public void onError(SmeException smeException) {
                // errors are silently ignored here
            }
        });
    }

    private void updateSocialMediaSitesFromNetwork() {
        // Only the id is passed, and no callback is given.
        final long smeUserId = userUtil.getCurrentuser().getId();
        userApi.getSocialMediaSitesFromNetwork(smeUserId);
    }

    @OnClick(R.id.addEmail)
    public void addEmailAccount() {
        // With a pending account the button opens SettingsActivity on the alternate-account
        // screen, chosen by the arg_fragment extra.
        if (hasPendingEmail) {
            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            // settings screen index for pending e-mail accounts
            intent.putExtra("arg_fragment", SettingsFragment.ID_ADD_ALTERNATE_EMAIL_ACCOUNT);
            startActivity(intent);

        } else {
            // A freemium subscription gets a dialog whose button leads to manageSubscription; any
            // other status, or no subscription at all, gets the maximum-accounts message.
            Subscription currentSubscription = userUtil.getSubscription();
            if (currentSubscription != null && Subscription.STATUS_FREEMIUM.equals(currentSubscription.getStatus())) {
                DialogUtil.showDialog(getActivity(), getString(R.string.review_free_account_title), getString(R.string.review_free_account_description), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        manageSubscription();
                    }
                });
            } else {
                Subscription subscription = userUtil.getSubscription();
                // The limit in the message comes from the subscription, for example 3 gives "3"; a
                // null subscription reaches this branch too and shows "-".
                String maxEmails = subscription != null ? String.valueOf(subscription.getMaxEmails()) : "-";
                DialogUtil.showDialog(requireContext(), getString(R.string.error_maximum_email_account_title), String.format(getString(R.string.error_maximum_email_account_msg), maxEmails));
            }
        }
    }

    @OnClick(R.id.socialNetworkInfoIcon)
    @Optional
    void onSocialInfoClick(View view) {
        DialogUtil.showDialog(getActivity(), R.string.social_networks, R.string.adding_and_posting_social_networks);
    }

    @OnClick({R.id.twitterButton, R.id.linkedinButton, R.id.facebookButton})
    protected void socialMediaButtonClicked(final View view) {
        // messageId stays 0 only in the default branch, which passes the generic options list with
        // no title resource.
        int messageId = 0;
        int itemsId = 0;
        switch (view.getId()) {
            // Twitter shows a coming-soon toast and returns before any dialog is built.
            case R.id.twitterButton:
                // Twitter is not supported yet
                Toaster.toast(requireContext(), R.string.dialog_message_coming_soon, false).show();
                return;
            case R.id.linkedinButton:
                // LinkedIn and Facebook get an options list only when the user already has a
                // linked site of that type; otherwise they show the same coming-soon toast.
                if (smeUser.getSocialMediaSiteOfType(SocialMediaSiteType.LINKEDIN) == null) {
                    Toaster.toast(getContext(), R.string.dialog_message_coming_soon, false).show();
                    return;
                }

                messageId = R.string.linkedin;
                itemsId = R.array.linked_in_button_options_list;
                break;
            case R.id.facebookButton:
                if (smeUser.getSocialMediaSiteOfType(SocialMediaSiteType.FACEBOOK) == null) {
                    Toaster.toast(getContext(), R.string.dialog_message_coming_soon, false).show();
                    return;
                }

                messageId = R.string.facebook;
                itemsId = R.array.facebook_button_options_list;
                break;
            default:
                itemsId = R.array.social_media__button_options_list;
                break;
        }
        // Option 0 opens the profile on the clicked network and option 1 shares a post; any other
        // index does nothing. The listener reads view.getId() again later, which is why view is
        // final.
        DialogUtil.showDialogList(getActivity(), messageId, itemsId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        switch (view.getId()) {
                            case R.id.twitterButton:
                                launchSocialMediaProfile(SocialMediaSiteType.TWITTER);
                                break;
                            case R.id.linkedinButton:
                                launchSocialMediaProfile(SocialMediaSiteType.LINKEDIN);
                                break;
                            case R.id.facebookButton:
                                launchSocialMediaProfile(SocialMediaSiteType.FACEBOOK);
                                break;
                        }
                        break;
                    case 1:
                        // The key lookup is asynchronous, so the post is only built once the
                        // active public key arrives; on failure the error is shown and nothing is
                        // posted.
                        keyApi.getActivePublicKey(getCurrentUser(), new DataApi.Callback<Key>() {
                            @Override
                            public void onSuccess(Key activePublicKey) {

                                // The post carries the key's formatted fingerprint, so readers can
                                // compare it with the key they hold.
                                String postMessage = getSocialMediaPostMessage(activePublicKey);
                                switch (view.getId()) {
                                    case R.id.twitterButton:
                                        postToTwitterClicked(postMessage);
                                        break;
                                    case R.id.linkedinButton:
                                        postToLinkedInClicked(postMessage);
                                        break;
                                    case R.id.facebookButton:
                                        showFacebookShareDialog(postMessage);
                                        break;
                                }
                            }

                            @Override
                            public void onError(SmeException smeException) {
                                super.onError(smeException);
                                showError(smeException);
                            }
                        });
                        break;
                }
            }
        });
    }

    @OnClick({R.id.edsc_subscription_textview, R.id.viewSettings, R.id.manage_subscription_imageview})
    public void manageSubscription() {
        if (userUtil.getSubscription() != null) {
            startManagingSubscription(userUtil.getSubscription());
        } else {
            userApi.getAccountInfo(new DataApi.Callback<SmeUser>() {
                @Override
                public void onSuccess(SmeUser smeUser) {
                    // The fetched subscription is kept in the inherited subscription field; this
                    // callback does not write it back to userUtil.
                    subscription = smeUser.getSubscription();
                    startManagingSubscription(smeUser.getSubscription());
                }

                @Override
                public void onError(SmeException smeException) {
                    super.onError(smeException);
                    DialogUtil.showDialog(getContext(), R.string.dialog_title_manage_subscription, R.string.dialog_error_message_manage_subscription);
                }
            });
        }
    }

    private void startManagingSubscription(Subscription subscription) {
        // The subscription travels as a Parceler-wrapped extra under arg_subscription. This
        // fragment is set as the target with request code 15 so the management screen can send a
        // result back.
        Fragment fragment = ManageSubscriptionFragment.newInstance();
        Bundle args = new Bundle();
        args.putParcelable("arg_subscription", Parcels.wrap(subscription));
        fragment.setArguments(args);
        fragment.setTargetFragment(this, 15);
        replaceFragment(R.id.container, fragment, true);
    }

    @OnClick(R.id.manage_subscription_info_imageview)
    public void showManageSubscriptionInfo() {
        DialogUtil.showDialog(getContext(), R.string.dialog_title_manage_subscription, R.string.dialog_message_manage_subscription);
    }

    /**
     * Prompts the user to link the network for the given button id; the dialog listener opens
     * EditProfileActivity with arg_social_auth naming that network.
     */
    private void showSocialNetworkAuthDialog(final int socialMediaId) {
        int messageId = getSocialNetworkAuthMessage(socialMediaId);

        // A 0 message id means the button is not one of the three networks, so no dialog is shown.
        if (messageId != 0) {
            DialogUtil.showDialog(getActivity(), R.string.social_networks, messageId, R.string.yes, R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                    switch (socialMediaId) {
                        case R.id.facebookButton:
                            intent.putExtra("arg_social_auth", "arg_social_auth_facebook");
                            startActivity(intent);
                            break;
                        case R.id.linkedinButton:
                            intent.putExtra("arg_social_auth", "arg_social_auth_linked_in");
                            startActivity(intent);
                            break;
                        case R.id.twitterButton:
                            intent.putExtra("arg_social_auth", "arg_social_auth_twitter");
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
    }

    private String getSocialMediaPostMessage(Key key) {
        // The fingerprint goes through KeyHelpers formatting, then sits on its own line after the
        // fixed text.
        String fingerprint = KeyHelpers.formatKeyFingerprint(key.getFingerprint());
        return String.format("I #encrypt and #validate my email with @SecureMyEmail\nFingerprint = %s", fingerprint);
    }

    /**
     * Starts EditProfileActivity as a new activity rather than adding a fragment.
     */
    private void pushEditFragment() {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_edit, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_edit);

        // The edit item uses a custom action view, and clicks on an action view do not reach
        // onOptionsItemSelected by themselves, so this listener forwards them.
        menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The super call still runs for every item, including edit, so base-class handling is not
        // skipped.
        if (id == R.id.action_edit) {
            pushEditFragment();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateEmailAccounts() {

        // The summary appears only when a subscription is known. The header count written here is
        // replaced with mTotalEmails by checkForPendingEmails once the account query finishes.
        if (userUtil.getSubscription() != null) {
            subscriptionStatusTextView.setText(SubscriptionUtils.getSubscriptionStatusText(getContext(), userUtil.getSubscription()));
            settingsHeaderTextView.setText(String.format(getString(R.string.email_subscription_count), String.valueOf(1), String.valueOf(userUtil.getSubscription().getMaxEmails())));
            expirationDateTextView.setText(SubscriptionUtils.getExpirationDateSpannableText(getContext(), userUtil.getSubscription()));
            emailSubscriptionSummaryViewGroup.setVisibility(View.VISIBLE);
        }

        // Matches isTrustedLayoutEnabled returning false for one's own profile.
        trustedLayout.setVisibility(View.GONE);
        long smeUserId = smeUser.getId();

        // primary account first
        final String sortOrderBySmeAccount = "sme_email_account__email_account.email_account__is_primary DESC";
        // Sorting on the is_primary column in descending order puts primary rows first, so the
        // primary view is filled before the other accounts are collected.
        userApi.queryEmailAccounts(smeUserId, sortOrderBySmeAccount, new DataApi.QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {

                SmeEmailAccountCursorCustom emailAccountCursorCustom = new SmeEmailAccountCursorCustom(cursor);

                // The query answers asynchronously, and the fragment may be detached by then;
                // closing the cursor and returning keeps the views untouched.
                if (!isAdded()) {
                    emailAccountCursorCustom.close();
                    return;
                }

                // An empty result leaves the old list, the primary view and mTotalEmails as they
                // were.
                if (emailAccountCursorCustom.getCount() == 0) {
                    emailAccountCursorCustom.close();
                    return;
                }


                // The count includes the primary account: a primary plus two others gives
                // totalEmails 3 but a list of size 2. If several rows were primary, each would
                // overwrite the primary view and the last one would stay.
                int totalEmails = 0;
                otherEmailAccounts.clear();

                while (emailAccountCursorCustom.moveToNext()) {
                    EmailAccount emailAccount = new EmailAccount(emailAccountCursorCustom);
                    if (emailAccount.getIsPrimary()) {
                        updatePrimaryEmailAccountView(emailAccount);
                    } else {
                        otherEmailAccounts.add(emailAccount);
                    }
                    totalEmails++;
                }

                mTotalEmails = totalEmails;
                // A fresh adapter is built from the rebuilt list on every query.
                updateOtherEmailAccountsView(otherEmailAccounts);

                //close cursor
                emailAccountCursorCustom.close();

                //check for pending emails
                checkForPendingEmails(userUtil.getSubscription());
            }
        });
    }

    private void updatePrimaryEmailAccountView(final EmailAccount emailAccount) {
        emailAddressView.setText(emailAccount.getEmail());
        // The orange tint stays on, while the icon itself is chosen later when the settings
        // arrive.
        emailAuthenticationStatusImageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.sme_orange));

        // Tapping the primary account opens its settings screen, passing the account as a
        // Parceler-wrapped extra.
        primaryEmailViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                // settings screen index for the e-mail account settings
                intent.putExtra("arg_fragment", SettingsFragment.ID_EMAIL_ACCOUNT_SETTINGS);
                intent.putExtra("arg_email_account", Parcels.wrap(EmailAccount.class, emailAccount));
                startActivity(intent);
            }
        });

        emailSettingsApi.getSettingsForAccountId(emailAccount.getId(), new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings emailSettings) {
                if (emailSettings != null) {
                    // The checks run in order, Gmail, then Yahoo, then Outlook, and the first
                    // match wins; a provider matching none of them gets the generic mail logo.
                    int drawable = emailSettings.isGmail() ? R.drawable.ic_gmail :
                            emailSettings.isYahoo() ? R.drawable.ic_yahoo :
                                    emailSettings.isOutlook() ? R.drawable.ic_microsoft_365 : R.drawable.ic_other_mail;

                    // Picasso loads the drawable resource and scales it with fit and centerCrop to
                    // fill the logo view.
                    RequestCreator requestCreator = Picasso.get().load(drawable);
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    requestCreator.into(emailClientLogoImageView);

                    // A check mark means the account is authenticated; unauthenticated accounts
                    // and missing settings both get the settings icon.
                    if (emailSettings.getIsAuthenticated()) {
                        emailAuthenticationStatusImageView.setImageResource(R.drawable.baseline_check_black_36);
                    } else {
                        // Show warning icon
                        emailAuthenticationStatusImageView.setImageResource(R.drawable.ic_settings_gray);
                    }
                } else {
                    emailAuthenticationStatusImageView.setImageResource(R.drawable.ic_settings_gray);
                }
            }
        });
    }

    private void updateOtherEmailAccountsView(final ArrayList<EmailAccount> otherEmailAccounts) {
        // The layout manager and adapter are rebuilt on every call, including after a delete.
        otherEmailAccountsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        otherEmailAccountsRecyclerView.setLayoutManager(layoutManager);
        // Any action reported by an item, whatever its type, opens the delete confirmation for
        // that position.
        emailAccountRecyclerAdapter = new EmailAccountRecyclerAdapter(otherEmailAccounts, getContext(), new ActionCallback() {
            @Override
            public void onItemAction(ActionType actionType, int position) {
                super.onItemAction(actionType, position);
                deleteEmailAccountDialog(position);
            }
        });
        otherEmailAccountsRecyclerView.setAdapter(emailAccountRecyclerAdapter);

        // Settings are fetched once per account; currentIndex fixes the loop index for the
        // callback, which then stores the settings and refreshes that one row.
        for (int i = 0; i < otherEmailAccounts.size(); i++) {
            final int currentIndex = i;
            emailSettingsApi.getSettingsForAccountId(otherEmailAccounts.get(i).getId(), new DataApi.Callback<EmailSettings>() {
                @Override
                public void onSuccess(EmailSettings emailSettings) {
                    otherEmailAccounts.get(currentIndex).setEmailSettings(emailSettings);
                    emailAccountRecyclerAdapter.update(currentIndex, otherEmailAccounts.get(currentIndex));
                    emailAccountRecyclerAdapter.notifyItemChanged(currentIndex);
                }
            });
        }

        // The group is shown only when at least one non-primary account exists.
        if (!otherEmailAccounts.isEmpty()) {
            otherEmailsViewGroup.setVisibility(View.VISIBLE);
        } else {
            otherEmailsViewGroup.setVisibility(View.GONE);
        }
    }

    private void deleteEmailAccountDialog(final int position) {
        // Deletion only happens after the user confirms through this dialog's listener.
        DialogUtil.showDialog(getActivity(),
                R.string.dialog_deleting_account_title,
                R.string.dialog_deleting_account,
                R.string.dialog_deleting_account_delete,
                R.string.dialog_deleting_account_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteEmailAccount(position);
                    }
                });
    }

    private void deleteEmailAccount(final int position) {
        showProgress(getString(R.string.message_deleting_account));
        // The account object is taken before the asynchronous call, and success removes it by
        // identity rather than by index.
        EmailAccount emailAccount = otherEmailAccounts.get(position);
        userApi.deleteEmailAccount(getActivity(), emailAccount.getSmeEmailAccountId(), new DataApi.Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Progress is hidden on both paths, so the spinner never stays after the call
                // finishes.
                hideProgress();
                otherEmailAccounts.remove(emailAccount);
                updateOtherEmailAccountsView(otherEmailAccounts);
            }

            @Override
            public void onError(SmeException smeException) {
                super.onError(smeException);
                hideProgress();
                Toast.makeText(getActivity(), "Sorry, an error occurred while deleting the account. Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void checkForPendingEmails(Subscription subscription) {
        if (subscription != null) {
            // The pending flag compares the subscription with the account count. The header then
            // shows count and limit, for example mTotalEmails 2 and maxEmails 5 pass "2" and "5"
            // to the format string.
            hasPendingEmail = userUtil.hasPendingSubscriptions(subscription, mTotalEmails);
            settingsHeaderTextView.setText(String.format(getString(R.string.email_subscription_count), String.valueOf(mTotalEmails), String.valueOf(userUtil.getSubscription().getMaxEmails())));
        }
    }

    private void setupPendingEmail() {
        // Shows the alternate e-mail account screen with a sliding transition.
        Fragment fragment = AlternateEmailAccountFragment.newInstance();
        showFragmentWithSlidingTransition(fragment, true);
    }

    private int getSocialNetworkAuthMessage(int socialMediaId) {
        // Maps a social button id to its link-prompt text; any other id returns 0.
        int messageId = 0;
        switch (socialMediaId) {
            case R.id.facebookButton:
                messageId = R.string.add_facebook_dialog;
                break;
            case R.id.linkedinButton:
                messageId = R.string.add_linked_in_dialog;
                break;
            case R.id.twitterButton:
                messageId = R.string.add_twitter_dialog;
                break;
        }
        return messageId;
    }
}
