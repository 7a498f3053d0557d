/*
 * Drives the first email account setup. It reuses the account-type chooser it extends and sends
 * sign-in choices to EmailSetupFragment in the content container. Setup ends by starting
 * MainActivity in a cleared task, which needs both a successful OAuth sign-in and the account's
 * key pair. onOAuthSuccess records success in oauthSuccess and finishes at once if both keys
 * exist; otherwise it shows progress and waits for onEncryptionKeysGenerated, which saves email
 * settings and then finishes if oauthSuccess is set. The other overrides chain server calls
 * through DataApi callbacks and pass each error on to the caller's callback when one is given.
 */
package com.bellano.dorvono.ui.fragments;

import android.content.Intent;
import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.eventbus.events.EncryptionKeysGeneratedEvent;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.enums.ProviderType;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.ui.fragments.account.ChooseAccountTypeFragment;
import com.bellano.dorvono.ui.fragments.account.EmailSetupFragment;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.MailUtil;
import com.squareup.otto.Subscribe;

/**
 * Handles the first email account setup
 */
public class FirstEmailAccountFragment extends ChooseAccountTypeFragment
{
    //<editor-fold desc="Variables">
    private boolean oauthSuccess = false;
    //</editor-fold>

    //<editor-fold desc="Methods">
    public static FirstEmailAccountFragment newInstance(String accountTitle)
    {
        Bundle args = new Bundle();
        // The account title is stored under "arg_email"; this class never reads it back.
        args.putString("arg_email", accountTitle);
        FirstEmailAccountFragment fragment = new FirstEmailAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }
    //</editor-fold>

    //<editor-fold desc="Fragment Overrides">
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Sets setup state 3 on every create, re-creation included; finishAccountSetup later sets
        // it to 0.
        appSettings.setAccountSetupState(3);
    }
    //</editor-fold>

    //<editor-fold desc="ChooseAccountType Overrides">
    @Override
    protected void onOAuthSuccess(EmailSettings emailSettings)
    {
        // Set before the key check so that a key event arriving later knows sign-in has already
        // succeeded.
        oauthSuccess = true;

        // If either key is missing, finishing is deferred: the progress stays up until
        // onEncryptionKeysGenerated hides it.
        if (SecureMyEmailApplication.get(getActivity()).getAccountPrivateKey() == null
                || SecureMyEmailApplication.get(getActivity()).getAccountPublicKey() == null)
        {
            showProgress("Finishing Account Setup...");
        }
        else
        {
            finishAccountSetup();
        }
    }

    @Override
    protected void onOAuthError(final SmeException error)
    {
        hideProgress();
        showError(error);
    }

    @Override
    protected void signInWithUsernameAndPassword(ProviderType providerType)
    {
        // Both sign-in paths replace this fragment in R.id.content; the OAuth path uses the
        // factory overload that takes true.
        replaceFragment(R.id.content, EmailSetupFragment.newInstance(providerType));
    }

    @Override
    protected void signInWithOAuth()
    {
        replaceFragment(R.id.content, EmailSetupFragment.newInstance(true));
    }

    //</editor-fold>

    //<editor-fold desc="AddEmailFragment Overrides">
    @Override
    protected void verifyGmailAccount(final String accountTitle, final DataApi.Callback<EmailSettings> callback)
    {
        // Requires the email settings to be updated...
        showProgress("Verifying …");
        // Three steps run in order, each starting only in the previous step's onSuccess: fetch
        // settings for the title, verify them, then save them with updateEmailSettings, which
        // reports to callback. An error at any step stops the chain and goes to callback.onError
        // after the default handler runs.
        getGmailSettings(accountTitle, new DataApi.Callback<EmailSettings>()
        {
            @Override
            public void onSuccess(EmailSettings gmail)
            {
                verifyEmail(gmail, new DataApi.Callback<EmailSettings>()
                {
                    @Override
                    public void onSuccess(EmailSettings gmail)
                    {
                        // Make required updates
                        showProgress("Updating …");
                        updateEmailSettings(gmail, callback);
                    }

                    @Override
                    public void onError(SmeException error)
                    {
                        super.onError(error);
                        if (callback != null)
                        {
                            callback.onError(error);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException error)
            {
                super.onError(error);
                if (callback != null)
                {
                    callback.onError(error);
                }
            }
        });
    }

    @Override
    public void updateEmailSettings(final EmailSettings emailSettings, final DataApi.Callback<EmailSettings> callback)
    {
        // Settings without an account id take the current account's id; with no current account
        // the id stays null and is sent as is.
        if (emailSettings.getEmailAccountId() == null && userUtil.getCurrentEmailAccount() != null)
        {
            emailSettings.setEmailAccountId(userUtil.getCurrentEmailAccount().getId());
        }

        emailSettingsApi.updateEmailSettings(emailSettings, new DataApi.Callback<EmailSettings>()
        {
            @Override
            public void onSuccess(final EmailSettings emailSettings)
            {
                // With no current account there is nothing to attach the saved settings to, so the
                // caller is told of success straight away.
                if (userUtil.getCurrentEmailAccount() == null)
                {
                    if (callback != null)
                    {
                        callback.onSuccess(emailSettings);
                    }
                    return;
                }
                // The saved settings replace the current account's, and the account is then stored
                // again; the caller sees success only after both calls succeed.
                userUtil.getCurrentEmailAccount().setEmailSettings(emailSettings);
                userApi.setCurrentEmailAccount(getActivity(), userUtil.getCurrentEmailAccount(), new DataApi.Callback<Void>()
                {
                    @Override
                    public void onSuccess(Void result)
                    {
                        if (callback != null)
                        {
                            callback.onSuccess(emailSettings);
                        }
                    }

                    @Override
                    public void onError(SmeException error)
                    {
                        super.onError(error);
                        if (callback != null)
                        {
                            callback.onError(error);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException error)
            {
                super.onError(error);
                if (callback != null)
                {
                    callback.onError(error);
                }
            }
        });
    }

    @Override
    public void updateEmailAccount(final EmailAccount emailAccount, final DataApi.Callback callback)
    {
        // Make required updates
        showProgress("Adding email...");
        // On success, the argument's settings are copied onto the returned account and saved
        // through updateEmailSettings, so callback's outcome is decided by that save.
        userApi.addNewEmailAccount(emailAccount, getCurrentUser().getId(), new DataApi.Callback<EmailAccount>()
        {
            @Override
            public void onSuccess(EmailAccount newEmailAccount)
            {
                newEmailAccount.setEmailSettings(emailAccount.getEmailSettings());
                updateEmailSettings(newEmailAccount.getEmailSettings(), callback);
            }

            @Override
            public void onError(SmeException error)
            {
                hideProgress();
                // TODO - Don't hardcode this in!
                Exception smeError = ErrorUtils2.getSmeException(error.getCause());
                if (smeError != null)
                {
                    DialogUtil.showDialog(getActivity(), "Error", smeError.getLocalizedMessage());
                }
                else
                {
                    showError(error);
                }
                if (callback != null)
                {
                    callback.onError(error);
                }
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="Clean Up">
    public void finishAccountSetup()
    {
        // Returns quietly once the fragment is detached, e.g. when the key event arrives after the
        // user has left, because the code below needs the activity.
        if (!isAdded())
        {
            return;
        }

        appSettings.setAccountSetupState(0);

        Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the setup activities from the back stack, so
        // MainActivity starts in a fresh task; arg_is_new_user is passed as true.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("arg_is_new_user", true);
        startActivity(intent);
    }

    /**
     * Called through the Otto bus when key generation completes. The current settings from
     * MailUtil are saved first, and setup finishes here only if OAuth sign-in already succeeded;
     * otherwise finishing is left to onOAuthSuccess.
     */
    @Subscribe
    public void onEncryptionKeysGenerated(EncryptionKeysGeneratedEvent event)
    {
        EmailSettings emailSettings = MailUtil.getInstance().getEmailSettings();
        emailSettingsApi.updateEmailSettings(emailSettings, new DataApi.Callback<EmailSettings>()
        {
            @Override
            public void onSuccess(EmailSettings result)
            {
                hideProgress();
                if (oauthSuccess)
                {
                    // Now we have the keys, can setup the email account
                    finishAccountSetup();
                }
            }

            @Override
            public void onError(SmeException error)
            {
                super.onError(error);
                showError(error);
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="AddEmailActivity Interfaces">
    @Override
    public void setupEmailAccount(EmailAccount emailAccount)
    {
        // Skips the account-type flow and goes straight to verifying the account's settings.
        verifyEmail(emailAccount.getEmailSettings());
    }
    //</editor-fold>
}
