/*
 * Drives the email settings screen, which shows subscription status, the primary and other email
 * accounts, and the options for how often to check for new mail. onCreate builds a map from
 * interval values to labels and reads the expiry flags. onViewCreated, onStart and onResume all
 * lead into updateEmailAccounts, which queries the accounts and fills the shared fields emails,
 * otherEmailAccounts and mTotalEmails. It then requests each account's settings to draw its logo
 * and status icon. Choosing an interval saves it, reschedules message sync and redraws the screen,
 * and deleting an account rebuilds the list from otherEmailAccounts.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.callbacks.ActionCallback;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.enums.ActionType;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.services.MessageSync.MessageSyncAlarmReceiver;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.ui.adapters.EmailAccountRecyclerAdapter;
import com.bellano.dorvono.ui.fragments.AlternateEmailAccountFragment;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.ui.views.SettingView;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.JobSchedulerUtils;
import com.bellano.dorvono.utils.SubscriptionUtils;
import com.bellano.dorvono.utils.Toaster;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

public class EmailSettingsFragment extends BaseFragment {

    /**
     * Compared with the "arg_action" argument in onViewCreated; when they match, the manage
     * subscription screen opens as soon as the view exists.
     */
    public static final int ACTION_MANAGE_SUBSCRIPTION = 0;

    @Inject
    EmailSettingsApi emailSettingsApi;
    @Inject
    UserApi userApi;

    @BindView(R.id.check_for_new_email_view)
    protected LinearLayout checkForNewEmailView;
    @BindView(R.id.emailStatusView)
    protected ImageView emailAuthenticationStatusImageView;
    @BindView(R.id.pendingEmailsView)
    protected ViewGroup pendingEmailsView;
    @BindView(R.id.email_address)
    protected TextView emailAddressView;
    @BindView(R.id.primary_email_viewgroup)
    protected RelativeLayout primaryEmailViewGroup;
    @BindView(R.id.expiration_date_textview)
    protected TextView expirationDateTextView;
    @BindView(R.id.subscription_status_textview)
    protected TextView subscriptionStatusTextView;
    @BindView(R.id.change_primary_email_button)
    protected Button changePrimaryButton;
    @BindView(R.id.other_emails_viewgroup)
    protected LinearLayout otherEmailsViewGroup;
    @BindView(R.id.email_accounts_recyclerview)
    protected RecyclerView otherEmailAccountsRecyclerView;
    @BindView(R.id.manage_subscription_button)
    protected Button manageSubscriptionButton;
    @BindView(R.id.email_client_logo_imageview)
    protected ImageView emailClientLogoImageView ;
    @BindView(R.id.email_subscription_summary_header_textview)
    protected TextView settingsHeaderTextView;

    /**
     * Set from "arg_expired_primary" and "arg_expired_secondary" only when arguments were passed;
     * if either is true the fragment gets an options menu with a Done item.
     */
    private Boolean expiredPrimary;
    private Boolean expiredSecondary;
    /**
     * Holds the addresses from the last non-empty account query, primary first because of the
     * query's sort order; a position in the change primary dialog is an index into this list.
     */
    private List<String> emails = new ArrayList<>();
    /**
     * Recomputed by checkForPendingEmails from the subscription and mTotalEmails; when true, the
     * add email button opens the alternate email screen instead of showing a dialog.
     */
    private boolean hasPendingEmail = false;
    /**
     * Paired with checkNewEmailSettingsTime by index: entry i of this label array describes
     * interval i of the time array.
     */
    private String[] checkNewEmailSettings;
    private int[] checkNewEmailSettingsTime;
    private LayoutInflater layoutInflater;
    /**
     * Assigned only when the Done menu is inflated, so it stays null otherwise and every later use
     * checks for null first.
     */
    private MenuItem doneMenuItem;
    /**
     * Filled by the account info fetches in onStart and manageSubscription; onAddEmail reads it
     * only for the maximum email count in the limit dialog.
     */
    Subscription subscription;
    /**
     * Counts every account row from the last non-empty query, primary included, and feeds both the
     * header count and the pending email check.
     */
    protected int mTotalEmails = 0;
    /**
     * Non-primary accounts in query order; adapter positions reported by item actions are indexes
     * into this list, which deleteEmailAccount relies on.
     */
    ArrayList<EmailAccount> otherEmailAccounts = new ArrayList<>();
    EmailAccountRecyclerAdapter emailAccountRecyclerAdapter;

    /**
     * Maps each interval value to its label; if the time array held the same value twice, the
     * later label would win.
     */
    Map<Integer,String> settingsMap;

    public static EmailSettingsFragment newInstance() {
        return new EmailSettingsFragment();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_email_settings;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        checkNewEmailSettings = getResources().getStringArray(R.array.check_new_email_settings);
        checkNewEmailSettingsTime = getResources().getIntArray(R.array.check_new_email_settings_time);
        settingsMap = new HashMap<>();
        // Loops over the time array, so the label array must have at least as many entries or
        // indexing it throws.
        for(int i = 0; i < checkNewEmailSettingsTime.length; i++){
            settingsMap.put(checkNewEmailSettingsTime[i],checkNewEmailSettings[i]);
        }
        if (getArguments() != null) {
            expiredPrimary = getArguments().getBoolean("arg_expired_primary", false);
            expiredSecondary = getArguments().getBoolean("arg_expired_secondary", false);
            // The menu is requested only in the expired case, so onCreateOptionsMenu adds the Done
            // item only when the screen was opened for an expired account.
            if (expiredPrimary || expiredSecondary) {
                setHasOptionsMenu(true);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetches fresh account info each time the fragment starts; the isAdded check drops the
        // result if the fragment has been detached before the reply arrives.
        userApi.getAccountInfo(new DataApi.Callback<SmeUser>() {
            @Override
            public void onSuccess(SmeUser smeUser) {

                if (isAdded()) {
                    subscription = smeUser.getSubscription();
                    updateUI();
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (expiredPrimary || expiredSecondary) {
            inflater.inflate(R.menu.menu_done, menu);
            doneMenuItem = menu.findItem(R.id.action_done);
            // Done stays disabled while the primary account is expired; with only the secondary
            // expired it is enabled at once, and updateEmailAccounts later toggles it from the
            // current expiry state.
            doneMenuItem.setEnabled(!expiredPrimary);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == doneMenuItem) {
            // Starts MainActivity as a new task with the old task cleared, then finishes the host
            // activity so the settings screen cannot be reached with Back.
            Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Draws the screen from the locally held subscription right away, before the fetch started
        // in onStart returns.
        updateUI();
        if (userUtil.getSubscription() != null) {
            // Sets the header to the current mTotalEmails of the maximum and decides whether
            // adding an email should open the pending email screen.
            checkForPendingEmails(userUtil.getSubscription());
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("arg_action")) {
                int action = getArguments().getInt("arg_action");
                // Opening straight into subscription management lets callers reach it without a
                // tap on this screen.
                if (action == ACTION_MANAGE_SUBSCRIPTION) {
                    manageSubscription();
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries the accounts every time the screen returns to the foreground, so changes made
        // in other screens show up.
        updateEmailAccounts();
    }

    @OnClick(R.id.edit_signature_button)
    public void onEditSignature() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        intent.putExtra("arg_fragment", SettingsFragment.ID_EDIT_SIGNATURE);
        startActivity(intent);
    }





    @OnClick(R.id.add_email_button)
    public void onAddEmail() {
        // Checks run in order: a free pending slot wins, a freemium plan then gets an offer to
        // manage the subscription, and any other case is treated as the account limit being
        // reached.
        if (hasPendingEmail) {
            setupPendingEmail();
        } else if (userUtil.getSubscription().getStatus().equals(Subscription.STATUS_FREEMIUM)) {
            DialogUtil.showDialog(getActivity(),
                    getString(R.string.review_free_account_title),
                    getString(R.string.review_free_account_description),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            manageSubscription();
                        }
                    });
        } else {

            // Shown as the limit when the subscription field has not been fetched yet; otherwise a
            // maximum of 5, for example, gives "5".
            String maxEmails = "-";

            if (subscription != null) {
                maxEmails = String.valueOf(subscription.getMaxEmails());
            }

            DialogUtil.showDialog(getContext(),
                    getString(R.string.error_maximum_email_account_title),
                    String.format(getString(R.string.error_maximum_email_account_msg), maxEmails));
        }

    }

    @OnClick(R.id.change_primary_email_button)
    public void changePrimaryEmail() {
        // Lists the addresses from the last query; the chosen index picks the address from emails,
        // so the dialog and the list must come from the same query.
        DialogUtil.showDialogList(getActivity(),
                R.string.change_primary_email,
                emails.toArray(new String[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String emailAddress = emails.get(which);
                        //Set the primary email and call the api to update it.
                        getCurrentUser().setPrimaryEmailAddress(emailAddress);
                        getCurrentUser().setEmail(emailAddress);

                        userApi.setPrimaryEmailAccount(getCurrentUser(), new DataApi.Callback<EmailAccount>() {
                            @Override
                            public void onSuccess(EmailAccount emailAccount) {
                                Toast.makeText(getActivity(), "Primary Email Updated: " + emailAccount.getEmail(), Toast.LENGTH_LONG).show();
                                // Re-running the query brings the new primary to the top, since
                                // the query sorts primary accounts first.
                                updateUI();
                            }
                            @Override
                            public void onError(SmeException e) {
                                super.onError(e);
                                Toast.makeText(getActivity(), "Sorry, an error occurred while setting primary email. Please try again.", Toast.LENGTH_LONG).show();
                            }
                        });
            }
        });
    }

    @OnClick({R.id.manage_subscription_button, R.id.see_plans_button, R.id.extend_button})
    public void manageSubscription(){

        // Uses the locally held subscription when present and skips the network; only without it
        // is account info fetched, and a failed fetch shows an error dialog instead of navigating.
        if (userUtil.getSubscription() != null) {
            startManagingSubscription(userUtil.getSubscription());
            return;
        }
        userApi.getAccountInfo(new DataApi.Callback<SmeUser>() {
            @Override
            public void onSuccess(SmeUser smeUser) {
                subscription = smeUser.getSubscription();
                startManagingSubscription(smeUser.getSubscription());

            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                DialogUtil.showDialog(getContext(), R.string.dialog_title_manage_subscription, R.string.dialog_error_message_manage_subscription);
            }
        });
    }

    /**
     * start the Manage Subscription screen
     */
    private void startManagingSubscription(Subscription subscription) {
        //navigate to Manage Subscription screen
        Fragment fragment = ManageSubscriptionFragment.newInstance();
        Bundle args = new Bundle();
        // Parceler wraps the subscription so it can travel in the Bundle; the target screen reads
        // it back under "arg_subscription".
        args.putParcelable("arg_subscription", Parcels.wrap(subscription));

        // Passes along an email address given to this fragment, if any, so the subscription screen
        // receives it unchanged.
        if (getArguments() != null && getArguments().containsKey("arg_email_address")) {
            args.putString("arg_email_address", getArguments().getString("arg_email_address"));
        }

        fragment.setArguments(args);
        // Registers this fragment as the target with request code 15, so the subscription screen
        // can deliver a result back here.
        fragment.setTargetFragment(EmailSettingsFragment.this, 15);
        replaceFragment(R.id.content, fragment, true);
    }

    @OnClick({R.id.manage_subscription_info_button})
    public void showManageSubscriptionInfo() {
        DialogUtil.showDialog(getContext(), R.string.dialog_title_manage_subscription, R.string.dialog_message_manage_subscription);
    }

    private void updateUI() {
        updateEmailAccounts();
        updateCheckNewEmailSettingsUI();
    }

    /**
     * Rebuilds the subscription summary and starts the account query; every text first gets a "-"
     * placeholder so the views show dashes when no subscription is held.
     */
    private void updateEmailAccounts() {


        String expireStr = "-";
        Spannable subscriptionStatusText = new SpannableString(expireStr);
        Spannable expirationDateText = new SpannableString(
                String.format(getActivity().getResources().getString(R.string.expiration_date), expireStr));
        String accountStr = "-";
        String subscriptionSummaryText = String.format(getString(R.string.email_subscription_count), accountStr, accountStr);

        if (userUtil.getSubscription() != null) {
            subscriptionStatusText = SubscriptionUtils.getSubscriptionStatusText(getContext(), userUtil.getSubscription());
            expirationDateText = SubscriptionUtils.getExpirationDateSpannableText(getContext(), userUtil.getSubscription());
            // Before the query returns, the header claims one account of the maximum; with a
            // maximum of 5 and three accounts it reads 1 of 5 until checkForPendingEmails sets 3
            // of 5.
            subscriptionSummaryText = String.format(getString(R.string.email_subscription_count), String.valueOf(1),
                    String.valueOf(userUtil.getSubscription().getMaxEmails()));
        }

        subscriptionStatusTextView.setText(subscriptionStatusText);
        expirationDateTextView.setText(expirationDateText);
        settingsHeaderTextView.setText(subscriptionSummaryText);
        long userid = userUtil.getCurrentuser().getId();

        // Sorting by the primary flag in descending order puts the primary account first, which
        // keeps it first in emails.
        userApi.queryEmailAccounts(userid, "sme_email_account__email_account.email_account__is_primary DESC", new DataApi.QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                SmeEmailAccountCursorCustom emailAccounts = new SmeEmailAccountCursorCustom(cursor);
                if (isAdded()) {
                    // An empty result leaves the lists and views from the previous load untouched
                    // instead of blanking them.
                    if(emailAccounts.getCount() == 0){
                        // Abort if there are no results
                        emailAccounts.close();
                        return;
                    }
                    //Clearing the emails alway.
                    emails.clear();
                    otherEmailAccounts.clear();
                    mTotalEmails = 0;
                    while (emailAccounts.moveToNext()) {
                        EmailAccount emailAccount = new EmailAccount(emailAccounts);
                        emails.add(emailAccount.getEmail());
                        // Every row flagged primary redraws the primary view, so if more than one
                        // were flagged, the last one would be shown.
                        if (emailAccount.getIsPrimary()) {
                            updatePrimaryEmailAccountView(emailAccount);
                        } else {
                            otherEmailAccounts.add(emailAccount);
                        }
                        mTotalEmails++;
                    }
                    updateOtherEmailAccountsView(otherEmailAccounts);
                    emailAccounts.close();
                    if (userUtil.getSubscription() != null) {
                        // Runs after the loop so the header and pending check use the fresh
                        // mTotalEmails.
                        checkForPendingEmails(userUtil.getSubscription());
                    }
                    if (doneMenuItem != null) {
                        // Recomputes Done from the current expiry state, so paying for the
                        // subscription elsewhere can enable it without restarting the screen.
                        doneMenuItem.setEnabled(!userUtil.isSubscriptionExpired());
                    }
                }
            }
        });
    }

    private void updatePrimaryEmailAccountView(EmailAccount emailAccount) {
        emailAddressView.setText(emailAccount.getEmail());
        // The status icon is tinted orange at once; its image is chosen only when the settings
        // request below returns.
        emailAuthenticationStatusImageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.sme_orange));
        primaryEmailViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                intent.putExtra("arg_fragment", SettingsFragment.ID_EMAIL_ACCOUNT_SETTINGS);
                intent.putExtra("arg_email_account", Parcels.wrap(EmailAccount.class, emailAccount));
                startActivity(intent);
            }
        });
        // Settings arrive asynchronously and pick both the provider logo and the authentication
        // icon; the provider checks run Gmail, then Yahoo, then Outlook, and anything else keeps
        // the generic mail icon.
        emailSettingsApi.getSettingsForAccountId(emailAccount.getId(), new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings emailSettings) {
                if (emailSettings != null) {
                    int imageResId = R.drawable.ic_other_mail;
                    if (emailSettings.isGmail()) {
                        imageResId = R.drawable.ic_gmail;
                    } else if (emailSettings.isYahoo()) {
                        imageResId = R.drawable.ic_yahoo;
                    } else if (emailSettings.isOutlook()) {
                        imageResId = R.drawable.ic_microsoft_365;
                    }
                    RequestCreator creator = Picasso.get().load(imageResId);
                    creator.fit();
                    creator.centerCrop();
                    creator.into(emailClientLogoImageView);

                    if (emailSettings.getIsAuthenticated()) {
                        emailAuthenticationStatusImageView.setImageResource(R.drawable.baseline_check_black_36);
                    } else {
                        emailAuthenticationStatusImageView.setImageResource(R.drawable.ic_settings_gray);
                    }

                } else {
                    emailAuthenticationStatusImageView.setImageResource(R.drawable.ic_settings_gray);
                }
            }
        });
    }

    /**
     * Builds a new adapter over the given list each time it is called, so removing an item and
     * calling this again redraws the whole list.
     */
    private void updateOtherEmailAccountsView(ArrayList<EmailAccount> otherEmailAccounts) {
        otherEmailAccountsRecyclerView.setHasFixedSize(true);
        otherEmailAccountsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        emailAccountRecyclerAdapter = new EmailAccountRecyclerAdapter(otherEmailAccounts, getContext(), new ActionCallback() {
            @Override
            public void onItemAction(ActionType actionType, int i) {
                super.onItemAction(actionType, i);
                deleteEmailAccountDialog(i);
            }
        });
        otherEmailAccountsRecyclerView.setAdapter(emailAccountRecyclerAdapter);

        for (int i = 0; i < otherEmailAccounts.size(); i++) {
            // The loop index is copied into an effectively final local so each callback updates
            // the row it was started for.
            int currentIndex = i;
            emailSettingsApi.getSettingsForAccountId(otherEmailAccounts.get(i).getId(), new DataApi.Callback<EmailSettings>() {
                @Override
                public void onSuccess(EmailSettings emailSettings) {
                        // Stores the settings on the account and refreshes only that row, so rows
                        // fill in one by one as replies arrive.
                        otherEmailAccounts.get(currentIndex).setEmailSettings(emailSettings);
                        emailAccountRecyclerAdapter.update(currentIndex, otherEmailAccounts.get(currentIndex));
                        emailAccountRecyclerAdapter.notifyItemChanged(currentIndex);
                }
            });

        }
        // The other emails section is hidden entirely when only the primary account exists.
        if (!otherEmailAccounts.isEmpty()) {
            otherEmailsViewGroup.setVisibility(View.VISIBLE);
        } else {
            otherEmailsViewGroup.setVisibility(View.GONE);
        }
    }

    private void deleteEmailAccountDialog(final int position){
             // Asks for confirmation first; only the confirm button leads to deleteEmailAccount
             // with the same adapter position.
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
        showProgress(R.string.message_deleting_account);

        // The address is captured before the request so the success toast can still name it after
        // the entry is removed from the list.
        EmailAccount emailAccountToBeDeleted = otherEmailAccounts.get(position);
        String emailAddressToBeDeleted = emailAccountToBeDeleted.getEmail();

        // Posting both outcomes to the main looper makes the progress, toast and list updates run
        // on the main thread, whatever thread the callback runs on.
        final Handler handler = new Handler(Looper.getMainLooper());
        long smeEmailAccountId = emailAccountToBeDeleted.getSmeEmailAccountId();
        userApi.deleteEmailAccount(getActivity(), smeEmailAccountId, new DataApi.Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                handler.post(() -> {
                    EmailSettingsFragment.this.hideProgress();
                    Toaster.toast(EmailSettingsFragment.this.requireContext(), String.format(EmailSettingsFragment.this.getString(R.string.email_account_delete_success_message), emailAddressToBeDeleted)).show();
                    // remove emailAccount from list and then re-render list (otherEmailAccountsRecyclerView) from updated list
                    otherEmailAccounts.remove(position);
                    updateOtherEmailAccountsView(otherEmailAccounts);
                });
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                handler.post(() -> {
                    EmailSettingsFragment.this.hideProgress();
                    Toaster.toast(EmailSettingsFragment.this.requireContext(), EmailSettingsFragment.this.getString(R.string.email_account_delete_failure_message)).show();
                });
            }
        });
    }

    private void setupPendingEmail() {
        // set up alternate email
        showFragmentWithSlidingTransition(AlternateEmailAccountFragment.newInstance(), true);
    }

    private void checkForPendingEmails(Subscription subscription) {
        if (subscription != null) {
            // Asks userUtil whether the subscription still allows more accounts than the current
            // total; the header then shows that total against the maximum.
            hasPendingEmail = userUtil.hasPendingSubscriptions(subscription, mTotalEmails);

            settingsHeaderTextView.setText(String.format(getString(R.string.email_subscription_count), String.valueOf(mTotalEmails),
                    String.valueOf(userUtil.getSubscription().getMaxEmails())));
        }
    }

    private void updateCheckNewEmailSettingsUI() {
        int checkNewEmailSettingTime = getAppSettings().getCheckNewEmailIntervalSetting();
        int index = 0;
        // Reuses existing child views by index and creates a SettingView only where none exists
        // yet, so repeated calls do not pile up duplicate rows.
        for (final int settingTime : getCheckNewEmailSettingsTime()) {
            SettingView settingView = (SettingView) checkForNewEmailView.getChildAt(index);
            // getChildAt returns null past the last child, which is how the first call knows it
            // must create the rows.
            if (settingView == null) {
                settingView = new SettingView(getActivity().getApplicationContext());
                checkForNewEmailView.addView(settingView);
            }
            settingView.setSetting(settingsMap.get(settingTime));

            // Exactly the row whose interval equals the saved one is checked; with intervals 15,
            // 30 and 60 and 30 saved, only the second row is checked.
            if (settingTime == checkNewEmailSettingTime) {
                settingView.setChecked(true);
            } else {
                settingView.setChecked(false);
            }
            // Hides the divider under the last row only; the other rows keep their bottom border.
            if (index == getCheckNewEmailSettingsTime().length - 1) {
                settingView.setBottomBorderVisible(false);
            }

            settingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateCheckNewEmailSetting(settingTime);
                }
            });

            index += 1;
        }
    }

    private void updateCheckNewEmailSetting(int checkSelectedNewEmailSettingTime) {
        // Saves the new interval first so the refresh at the end reads it back and checks the
        // right row.
        getAppSettings().setCheckNewEmailSetting(checkSelectedNewEmailSettingTime);
        // API 23 and above reschedule the periodic sync through JobScheduler; older versions set
        // an alarm through MessageSyncAlarmReceiver instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // schedule sync on API 23 or greater
            JobSchedulerUtils.updatePeriodicalMessageSyncJob(getContext(), checkSelectedNewEmailSettingTime);
        } else {
            // set alarm on API 22 or less
            MessageSyncAlarmReceiver mAlarm = new MessageSyncAlarmReceiver(checkSelectedNewEmailSettingTime);
            mAlarm.setAlarm(getActivity());
        }
        // Refreshes the checkmarks and also re-queries the accounts, since updateUI does both.
        updateUI();
    }

    public String[] getCheckNewEmailSettings() {
        return checkNewEmailSettings;
    }

    public void setCheckNewEmailSettings(String[] checkNewEmailSettings) {
        this.checkNewEmailSettings = checkNewEmailSettings;
    }

    /**
     * Read by updateCheckNewEmailSettingsUI on each refresh to decide how many rows exist and
     * which one is last.
     */
    public int[] getCheckNewEmailSettingsTime() {
        return checkNewEmailSettingsTime;
    }

    /**
     * settingsMap is built only in onCreate, so intervals set here that are not in the resource
     * array would have no label.
     */
    public void setCheckNewEmailSettingsTime(int[] checkNewEmailSettingsTime) {
        this.checkNewEmailSettingsTime = checkNewEmailSettingsTime;
    }

    public void setLayoutInflater(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }
}
