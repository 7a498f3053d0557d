/*
 * Adds an email account to the current user through a chain of asynchronous steps. The account is
 * created on the server, its email settings are saved, and its address is added to the user's
 * active public key, after which account info is fetched again. Each step reports through a
 * DataApi.Callback. Failures are rewrapped so callers can tell the stage apart: settings failures
 * arrive as DbUpdateException and key edit failures as UpdateKeyException. A key edit failure
 * shows a dialog whose button reruns only the key step, and the emailAccount field is built from
 * the fragment arguments in onCreate.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.DbUpdateException;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.exception.pgp.NoKeyFoundException;
import com.bellano.dorvono.exception.pgp.UpdateKeyException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.PasswordInputView;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.TextUtil;

import javax.inject.Inject;

import org.parceler.Parcels;

public abstract class AbstractAddEmailFragment extends AbstractAddOAuthEmailFragment {

    private static final String TAG = "Dev_AbstractAddEmailFragmen";
    @Inject UserApi userApi;
    @Inject KeyApi keyApi;
    @Inject EmailSettingsApi emailSettingsApi;
    /**
     * Every branch of onCreate assigns this field, so later code can read it without checking for
     * a missing argument.
     */
    protected EmailAccount emailAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);

        if (getArguments() != null) {
            // arg_email can hold a plain address String, which gives a new account with only its
            // email set, or a Parcels-wrapped EmailAccount, which is unwrapped whole. Any other
            // value gives an empty account, and so does a missing key, since get returns null and
            // null fails both instanceof checks.
            if (getArguments().get("arg_email") instanceof String) {
                emailAccount = new EmailAccount();
                emailAccount.setEmail(getArguments().getString("arg_email"));
            } else if (getArguments().get("arg_email") instanceof Parcelable) {
                emailAccount = Parcels.unwrap(getArguments().getParcelable("arg_email"));
            } else {
                emailAccount = new EmailAccount();
            }
        } else {
            emailAccount = new EmailAccount();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Variant for screens that leave when the flow finishes. Full success goes back through
     * onBackPressed. If only the final account-info fetch fails, the error is shown and the screen
     * still goes back. A settings failure shows a dialog and stays on the screen, and a key
     * failure offers a retry.
     */
    protected void updateEmailAccount(final EmailAccount emailAccount) {
        showProgress("Adding email...");
        userApi.addNewEmailAccount(emailAccount, getCurrentUser().getId(),
                new DataApi.Callback<EmailAccount>() {
                    @Override
                    public void onSuccess(EmailAccount emailAccountResult) {
                        // The server's result is given the caller's settings because
                        // updateEmailSettingsAndAddToKey reads the settings from the account it
                        // receives.
                        emailAccountResult.setEmailSettings(emailAccount.getEmailSettings());
                        updateEmailSettingsAndAddToKey(emailAccountResult, new DataApi.Callback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // The fetched SmeUser is not used here; this call only completes
                                // the chain before leaving the screen.
                                userApi.getAccountInfo(new DataApi.Callback<SmeUser>() {
                                    @Override
                                    public void onSuccess(SmeUser smeUser) {
                                        hideProgress();
                                        getActivity().onBackPressed();
                                    }

                                    @Override
                                    public void onError(SmeException exception) {
                                        super.onError(exception);
                                        hideProgress();
                                        showError(exception);
                                        getActivity().onBackPressed();
                                    }
                                });
                            }

                            @Override
                            public void onError(SmeException exception) {
                                super.onError(exception);
                                hideProgress();
                                // DbUpdateException comes from updateEmailSettings and
                                // UpdateKeyException from the key edit, so each message names the
                                // stage that failed.
                                if (exception instanceof DbUpdateException) {
                                    DialogUtil.showDialog(getActivity(), "Error",
                                            "Failed to update email settings: " + exception.getMessage());
                                } else if (exception instanceof UpdateKeyException) {
                                    // Passing this makes a retried key edit report back into this
                                    // same handler. A successful retry continues to
                                    // getAccountInfo, and another UpdateKeyException shows the
                                    // prompt again. The retry uses the caller's account rather
                                    // than the server result.
                                    showUpdateKeyErrorPrompt(emailAccount, exception.getMessage(), this);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(SmeException exception) {
                        // A failed account creation ends the chain before the settings or the key
                        // are touched.
                        hideProgress();
                        showError(exception);
                    }
                });
    }

    /**
     * Same chain, but it reports to the caller instead of leaving the screen. The raw Callback
     * type lets onSuccess receive the caller's own account rather than the server result. When
     * callback is null, success is silent and errors fall back to showError. A failure to create
     * the account only goes to showError, never to the callback.
     */
    public void updateEmailAccount(final EmailAccount emailAccount,
                                   final DataApi.Callback callback) {
        showProgress("Adding email...");
        userApi.addNewEmailAccount(emailAccount, getCurrentUser().getId(),
                new DataApi.Callback<EmailAccount>() {
                    @Override
                    public void onSuccess(EmailAccount emailAccountResult) {
                        emailAccountResult.setEmailSettings(emailAccount.getEmailSettings());
                        updateEmailSettingsAndAddToKey(emailAccountResult, new DataApi.Callback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                userApi.getAccountInfo(new DataApi.Callback<SmeUser>() {
                                    @Override
                                    public void onSuccess(SmeUser smeUser) {
                                        hideProgress();
                                        if (callback != null) {
                                            callback.onSuccess(emailAccount);
                                        }
                                    }

                                    @Override
                                    public void onError(SmeException exception) {
                                        super.onError(exception);
                                        hideProgress();
                                        if (callback != null) {
                                            callback.onError(exception);
                                        } else {
                                            showError(exception);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(SmeException exception) {
                                super.onError(exception);
                                hideProgress();
                                // A settings failure both shows the dialog and reaches the
                                // callback. A key failure reaches the callback only through the
                                // retry, since the retry reports back into this handler.
                                if (exception instanceof DbUpdateException) {
                                    DialogUtil.showDialog(getActivity(), "Error",
                                            "Failed to update email settings: " + exception.getMessage());
                                    if (callback != null) {
                                        callback.onError(exception);
                                    }
                                } else if (exception instanceof UpdateKeyException) {
                                    showUpdateKeyErrorPrompt(emailAccount, exception.getMessage(), this);
                                } else if (callback != null) {
                                    callback.onError(exception);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(SmeException exception) {
                        hideProgress();
                        showError(exception);
                    }
                });
    }

    /**
     * The dialog button reruns only the key lookup and key edit, skipping account creation and
     * settings. The given callback receives that retry's result.
     */
    final void showUpdateKeyErrorPrompt(final EmailAccount emailAccount,
                                        String message,
                                        final DataApi.Callback<Void> callback) {
        DialogUtil.showDialog(getActivity(), "Error", message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                addEmailToKey(emailAccount, callback);
            }
        });
    }

    /**
     * The key step starts only after the settings save succeeds. Settings errors are already
     * DbUpdateException when they get here and are forwarded unchanged.
     */
    final void updateEmailSettingsAndAddToKey(final EmailAccount emailAccount,
                                              final DataApi.Callback<Void> callback) {
        updateEmailSettings(emailAccount.getEmailSettings(), new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings emailSettingsResult) {
                addEmailToKey(emailAccount, callback);
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                callback.onError(exception);
            }
        });
    }

    /**
     * Wraps any failure in DbUpdateException so that callers further up can tell that the settings
     * stage failed. On success the saved settings are passed through as returned.
     */
    public void updateEmailSettings(EmailSettings emailSettings,
                                    final DataApi.Callback<EmailSettings> callback) {
        emailSettingsApi.updateEmailSettings(emailSettings, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings emailSettings) {
                callback.onSuccess(emailSettings);
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                callback.onError(new DbUpdateException(exception));
            }
        });
    }

    /**
     * A failed lookup of the active public key is reported as NoKeyFoundException and is also
     * shown to the user in an error dialog.
     */
    private void addEmailToKey(final EmailAccount emailAccount,
                               final DataApi.Callback<Void> callback) {
        keyApi.getActivePublicKey(getCurrentUser(), new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key key) {
                addEmailToKey(emailAccount, key, callback);
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                callback.onError(new NoKeyFoundException(exception.getMessage()));
                DialogUtil.showDialog(getActivity(), "Error",
                        "Unable to add email to public key: " + exception.getMessage());
            }
        });
    }

    private void addEmailToKey(final EmailAccount emailAccount,
                             Key key,
                             final DataApi.Callback<Void> callback) {
        // A passphrase stored in appSettings for this key id is used directly. Only when none is
        // stored is the user asked.
        String passphrase = appSettings.getPassphraseForKeyId(key.getKeyId());
        if (passphrase == null) {
            promptForPassphrase(new DataApi.Callback<String>() {
                @Override
                public void onSuccess(String passphrase) {
                    addEmailToKey(emailAccount, key, passphrase, callback);
                }
            });
        } else {
            addEmailToKey(emailAccount, key, passphrase, callback);
        }
    }

    private void addEmailToKey(EmailAccount emailAccount,
                               Key key,
                               String passphrase,
                               final DataApi.Callback<Void> callback) {
        // Any failure is wrapped in UpdateKeyException, the type that triggers the retry prompt in
        // both updateEmailAccount variants.
        keyApi.addEmailToKey(getCurrentUser(), emailAccount, key, passphrase, new DataApi.Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                callback.onSuccess(aVoid);
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                callback.onError(new UpdateKeyException(exception));
            }
        });
    }

    /**
     * The callback fires only from the click listener given to the dialog, passing whatever text
     * is in the password field at that moment.
     */
    private void promptForPassphrase(final DataApi.Callback<String> callback) {
        final PasswordInputView input = DialogUtil.getPasswordInputView(getActivity());
        DialogUtil.showInputDialog(getActivity(),
                R.string.super_secret_email_passphrase_required,
                input.getRoot(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String passphrase = TextUtil.getText(input.getInput());
                callback.onSuccess(passphrase);
            }
        });
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }
}
