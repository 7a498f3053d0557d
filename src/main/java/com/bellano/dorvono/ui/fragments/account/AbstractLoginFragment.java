/*
 * Base for screens that sign a user in or resume a signed-in session, then send the user to the
 * right next screen. Both doLogin and resumeLoggedInSession lead to loadEmailSettings, which
 * fetches verified mail settings, may prompt for a mail password, saves the settings and current
 * account on the server, and ends in onLoginComplete. onLoginComplete sets isLoginComplete, hides
 * progress and calls onLoginSuccess or onLoginError. Most failures along the way still end as a
 * success without an exception. showLoggedInActivity then picks account setup, an
 * expired-subscription dialog or MainActivity, in that order.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.callbacks.LoginListener;
import com.bellano.dorvono.exception.NetworkNotAvailableException;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.FolderList;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.PasswordInputView;
import com.bellano.dorvono.ui.activities.CreateAccountActivity;
import com.bellano.dorvono.ui.activities.ForgotPasswordActivity;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.ui.activities.NewAccountSetupActivity;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.ui.fragments.settings.SettingsFragment;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.SubscriptionUtils;
import com.bellano.dorvono.utils.TextUtil;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcels;

import timber.log.Timber;

public abstract class AbstractLoginFragment extends BaseFragment implements LoginListener {

    @Inject
    protected EmailSettingsApi emailSettingsApi;

    @Inject
    protected UserApi userApi;

    @Inject
    protected EmailApi emailApi;

    /**
     * Set to true by onLoginComplete on both outcomes and not reset anywhere in this class.
     */
    protected boolean isLoginComplete;

    /**
     * Boxed so that null can mean "not yet checked"; see isUserLoggedIn().
     */
    private Boolean isUserLoggedIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A failed login shows an error dialog and hides progress but does not call onLoginComplete,
     * so isLoginComplete is left unchanged and the user can try again.
     */
    private void doLogin(String emailAddress, String password) {
        showProgress("Logging in...");

        userApi.loginUser(emailAddress, password, new DataApi.Callback<SmeUser>() {
            @Override
            public void onSuccess(SmeUser smeUser) {
                loadEmailSettings(smeUser);
            }

            @Override
            public void onError(SmeException e) {
                hideProgress();
                DialogUtil.showDialog(getActivity(), getString(R.string.login_dialog_error), getString(R.string.login_dialog_error_message));
            }
        });
    }

    /**
     * The folder list result is not used: on success or failure the login completes without an
     * error.
     */
    protected void resumeMailSession() {
        emailApi.getFolderList(new DataApi.Callback<FolderList>() {
            @Override
            public void onSuccess(FolderList result) {
                onLoginComplete();
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                onLoginComplete();
            }

        });
    }

    /**
     * Refreshes the account from the server before going on. A user with an active public key
     * moves on to load mail settings, and a user without one is sent back to key generation.
     */
    protected void resumeLoggedInSession() {
        userApi.syncAccountInfo(new DataApi.Callback<SmeUser>() {
            @Override
            public void onSuccess(final SmeUser smeUser) {
                checkPublicKeyAndResume(smeUser);
            }

            @Override
            public void onError(SmeException e) {
                hideProgress();
                // Only network-unavailable errors are treated as an offline resume; any other
                // error reaches onLoginError through onLoginComplete(e).
                if (!(e instanceof NetworkNotAvailableException)) {
                    onLoginComplete(e);
                    return;
                }
                // When offline with no mail settings known, the login completes at once. With
                // settings, a folder list fetch is tried first and its outcome is ignored.
                if (MailUtil.getInstance().getEmailSettings() == null) {
                    onLoginComplete();
                } else {
                    emailApi.getFolderList(new DataApi.Callback<FolderList>() {
                        @Override
                        public void onSuccess(FolderList result) {
                            onLoginComplete();
                        }

                        @Override
                        public void onError(SmeException e) {
                            super.onError(e);
                            onLoginComplete();
                        }

                    });
                }
            }
        });
    }

    /**
     * With no active public key, the first email account's settings are copied into the current
     * account before key setup resumes. The null and empty checks guard the get(0).
     */
    private void checkPublicKeyAndResume(SmeUser smeUser) {
        if (smeUser.hasActivePublicKey()) {
            loadEmailSettings(smeUser);
        } else {
            hideProgress();
            if ((smeUser.getEmailAccounts() != null && !smeUser.getEmailAccounts().isEmpty())) {
                EmailAccount account = smeUser.getEmailAccounts().get(0);
                EmailSettings emailSettings = account.getEmailSettings();
                userUtil.getCurrentEmailAccount().setEmailSettings(emailSettings);
            }
            resumeAccountSetupFromKeyGeneration();
        }
    }

    /**
     * Setting the setup state to 1 means any later showLoggedInActivity call sees a value above 0
     * and goes to account setup. The new-task flags clear the back stack so the user can't return
     * to this screen.
     */
    protected void resumeAccountSetupFromKeyGeneration() {
        DialogUtil.showDialog(requireContext(), getString(R.string.no_secure_keys_found_dialog_title),
                getString(R.string.no_secure_keys_found_dialog_description),
                (dialog, which) -> {
                    dialog.dismiss();
                    appSettings.setAccountSetupState(1);
                    Intent intent = new Intent(getActivity(), NewAccountSetupActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                });
    }

    /**
     * The account id comes from appSettings, not from currentUser. A network error still tries the
     * folder list before completing, and any other error completes the login straight away, so bad
     * settings don't block sign-in.
     */
    private void loadEmailSettings(SmeUser currentUser) {
        emailSettingsApi.getVerifiedSettingsForAccountId(getActivity(), appSettings.getCurrentEmailAccountId(), new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings emailSettings) {
                doLoadEmailSettings(currentUser, emailSettings);
            }

            @Override
            public void onError(SmeException e) {
                super.onError(e);
                Timber.d("Warning: email settings are invalid!");
                if (e instanceof NetworkNotAvailableException) {
                    emailApi.getFolderList(new DataApi.Callback<FolderList>() {
                        @Override
                        public void onSuccess(FolderList result) {
                            onLoginComplete();
                        }

                        @Override
                        public void onError(SmeException e) {
                            super.onError(e);
                            onLoginComplete();
                        }
                    });
                } else {
                    onLoginComplete();
                }
            }
        });
    }

    private void doLoadEmailSettings(SmeUser currentUser, EmailSettings emailSettings) {
        if (emailSettings != null) {
            if (emailSettings.isValid()) {
                long emailAccountId = emailSettings.getEmailAccountId();
                // A missing incoming password leads to a prompt only for non-OAuth accounts. On
                // success loadEmailSettings runs again, so the settings are fetched and checked
                // once more with the new password.
                if (StringUtils.isEmpty(emailSettings.getIncomingPassword()) && !emailSettings.getUseOauth()) {
                    showEmailPasswordDialog(emailSettings, new DataApi.Callback() {
                        @Override
                        public void onSuccess(Object o) {
                            loadEmailSettings(currentUser);
                        }

                        @Override
                        public void onError(SmeException e) {
                            super.onError(e);
                            onLoginComplete();
                        }
                    });
                } else {
                    // MailUtil is initialised and the current account is updated before the server
                    // save, so both hold the settings even if the save fails.
                    MailUtil.getInstance().init(emailSettings);
                    userUtil.getCurrentEmailAccount().setEmailSettings(emailSettings);
                    updateEmailAccountAndSettings(emailSettings);
                }
            } else {
                Timber.d("Warning: email settings are invalid!");
                onLoginComplete();
            }
        } else {
            Timber.d("Warning: email settings are invalid!");
            onLoginComplete();
        }
    }

    /**
     * The settings are saved first and then the current account; an error at either step still
     * completes the login without an error.
     */
    public void updateEmailAccountAndSettings(EmailSettings emailSettings) {
        emailSettingsApi.updateEmailSettings(emailSettings, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings result) {
                userApi.setCurrentEmailAccount(getActivity(), userUtil.getCurrentEmailAccount(), new DataApi.Callback<Void>() {
                    @Override
                    public void onSuccess(Void v) {
                        onLoginComplete();
                    }

                    @Override
                    public void onError(SmeException e) {
                        super.onError(e);
                        onLoginComplete();
                    }
                });
            }
            @Override
            public void onError(SmeException e) {
                super.onError(e);
                onLoginComplete();
            }
        });
    }

    protected void showLoggedInActivity() {
        showLoggedInActivity(null);
    }

    /**
     * The checks run in a fixed order: unfinished account setup wins over an expired subscription,
     * which wins over opening MainActivity. futureObject is attached as "arg_folder_list" only
     * when it is non-null.
     */
    protected void showLoggedInActivity(FolderList futureObject) {
        if (appSettings.getAccountSetupState() > 0) {
            resumeAccountSetup();
            return;
        }
        if (userUtil.isSubscriptionExpired()) {
            checkForExpiredSubscriptions();
            return;
        }
        showMainActivity(futureObject);
    }

    private void showMainActivity(FolderList futureObject) {
        // getActivity() is null once the fragment is detached; in that case nothing is started.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (futureObject != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("arg_folder_list", Parcels.wrap(FolderList.class, futureObject));
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    /**
     * Both buttons of the expired dialog go on to MainActivity without a folder list.
     */
    private void checkForExpiredSubscriptions() {
        userUtil.getCurrentuser().getEmailAccounts();
        if (userUtil.isSubscriptionExpired()) {
            showSubscriptionsExpiredDialog(userUtil.getSubscription(), userUtil.getCurrentuser().getPrimaryEmail());
        }
    }

    /**
     * OK leads to the email settings screen, and dismissing logs the user out.
     */
    private void showPrimarySubscriptionExpiredDialog() {
        SubscriptionUtils.showPrimarySubscriptionExpiredDialog(getActivity(), new SubscriptionUtils.SubscriptionDialogListener() {
            @Override
            public void okPressed() {
                showEmailSettingsActivity();
            }

            @Override
            public void dismissPressed() {
                userUtil.logOut(getActivity());
            }
        });
    }

    private void showSubscriptionsExpiredDialog(Subscription subscription, com.bellano.dorvono.network.responses.EmailAccount primaryAccount) {
        SubscriptionUtils.showSubscriptionsExpiredDialog(getActivity(), subscription, primaryAccount, new SubscriptionUtils.SubscriptionDialogListener() {
            @Override
            public void okPressed() {
                showMainActivity(null);
            }

            @Override
            public void dismissPressed() {
                showMainActivity(null);
            }
        });
    }

    /**
     * Opens settings on the email settings page with arg_expired_secondary set to true. It then
     * finishes this activity so that it isn't left behind the new task.
     */
    private void showEmailSettingsActivity() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("arg_fragment", SettingsFragment.ID_EMAIL_SETTINGS);
        intent.putExtra("arg_expired_secondary", true);
        startActivity(intent);
        getActivity().finish();
    }

    private void resumeAccountSetup() {
        // With no activity, nothing can be shown. With an activity but no package name, a short
        // error toast is shown instead of starting setup.
        if (getActivity() == null || getActivity().getPackageName() == null) {
            if (getActivity() != null) {
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.sign_error_generic), Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(getActivity(), NewAccountSetupActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * One password is set for both the incoming and the outgoing server, then verified and saved,
     * and the result goes to callback. Cancel completes the login without mail settings.
     */
    private void showEmailPasswordDialog(EmailSettings emailSettings, DataApi.Callback callback) {
        PasswordInputView passwordInput = DialogUtil.getPasswordInputView(getActivity());
        passwordInput.getInput().setHint(R.string.password);

        DialogUtil.showInputDialog(getActivity(), R.string.email_both_passwords_prompt, passwordInput.getRoot(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String password = TextUtil.getText(passwordInput.getInput());
                emailSettings.setIncomingPassword(password);
                emailSettings.setOutgoingPassword(password);

                emailSettingsApi.verifyAndUpdateEmailSettings(getActivity(), emailSettings, callback);
            }
        }, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                onLoginComplete();
            }
        });
    }

    public void onCreateAccounClick() {
        startActivity(new Intent(getActivity(), CreateAccountActivity.class));
    }

    public void onForgotPasswordClicked() {
        startActivity(new Intent(getActivity(), ForgotPasswordActivity.class));
    }

    /**
     * Computed from userUtil on the first call and cached, so a later sign-in or sign-out while
     * this fragment lives is not reflected.
     */
    protected boolean isUserLoggedIn() {
        if (isUserLoggedIn == null) {
            isUserLoggedIn = userUtil.getCurrentuser() != null;
        }
        return isUserLoggedIn;
    }

    private void onLoginComplete() {
        onLoginComplete(null);
    }

    /**
     * The flag is set and progress hidden before dispatch, so overrides of onLoginSuccess and
     * onLoginError see a finished state. A null e means success.
     */
    private void onLoginComplete(SmeException e) {
        isLoginComplete = true;
        hideProgress();
        if (e == null) {
            onLoginSuccess();
        } else {
            onLoginError(e);
        }
    }

    @Override
    public void onLoginSuccess() {
        // Callbacks can arrive after the fragment is detached, and starting an activity then
        // throws, so navigation is skipped.
        if (isAdded()) {
            showLoggedInActivity();
        }
    }

    /**
     * Does nothing here; errors are handled only where a subclass overrides this.
     */
    @Override
    public void onLoginError(SmeException e) {

    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_login;
    }
}
