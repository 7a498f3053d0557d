/*
 * Creates a new key for the signed-in user from a passphrase typed twice, then records that key on
 * the account. onGenerateKey checks the two fields and asks the user to confirm. It then runs
 * regenerateAndUploadKey while a key progress dialog reports progress through its listener. When a
 * key comes back, it becomes the user's active public key, is saved through userUtil and is pushed
 * with userApi.updateAccountInfo, and only then does the caller's callback run.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.callbacks.ProgressListener;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.ui.views.KeyProgressDialog;
import com.bellano.dorvono.utils.DialogUtil;

import javax.inject.Inject;

public abstract class AbstractGenerateKeyFragment extends BaseFragment {

    public static final String TAG = AbstractGenerateKeyFragment.class.getSimpleName();

    @BindView(R.id.secret_passphrase)
    protected EditText passphraseView;

    @BindView(R.id.confirm_secret_passphrase)
    protected EditText confirmPassphraseView;

    @Inject
    UserApi userApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
    }

    /**
     * The callback may be null, and each branch checks for that before calling it. Invalid input
     * returns at once after an error dialog, so in that case the callback is never called.
     */
    protected void onGenerateKey(final DataApi.Callback callback) {
        final String secretPasshphrase = passphraseView.getText().toString();

        final String confirmSecretPassphrase = confirmPassphraseView.getText().toString();
        if (!validateSecretPassphrase(secretPasshphrase, confirmSecretPassphrase)) {
            return;
        }

        showContinueDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final SmeUser smeUser = userUtil.getCurrentuser();
                KeyProgressDialog dialog2 = DialogUtil.showKeyProgressDialog(getActivity(), getString(R.string.generating_keys));
                // The dialog is registered with the base fragment first so that
                // getProgressDialog() on the next line returns it and its listener can follow key
                // generation.
                setProgressDialog(dialog2);
                final ProgressListener listener = getProgressDialog().listen();
                regenerateAndUploadKey(smeUser, secretPasshphrase, new DataApi.Callback<Key>() {
                    @Override
                    public void onSuccess(final Key key) {
                        showProgress(getString(R.string.message_updating_account));
                        // The user object is changed and saved locally before the server call, so
                        // the local copy holds the new key even if updateAccountInfo then fails.
                        smeUser.setActivePublicKey(key);
                        userUtil.setCurrentuser(smeUser);
                        userApi.updateAccountInfo(smeUser, new DataApi.Callback() {
                            @Override
                            public void onSuccess(Object result) {
                                hideProgress();
                                if (callback != null) {
                                    callback.onSuccess(result);
                                }
                            }

                            @Override
                            public void onError(SmeException e) {
                                super.onError(e);
                                hideProgress();
                                if (callback != null) {
                                    callback.onError(e);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(SmeException e) {
                        hideProgress();
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                }, listener);
            }
        });
    }

    /**
     * A user who already has an active public key has the matching private key fetched and passed
     * to revokeRegenerateAndUploadKey, so the old key is replaced. With no active key, or when the
     * private key can't be found, a fresh key is generated and uploaded instead. Both paths report
     * to the same callback and listener.
     */
    protected void regenerateAndUploadKey(final SmeUser smeUser, final String secretPasshphrase, final DataApi.Callback<Key> callback, final ProgressListener progressListener) {
        final KeyApi keyApi = new KeyApi(getActivity().getApplicationContext());
        if (smeUser.getActivePublicKey() != null) {
            keyApi.getActivePrivateKey(new DataApi.Callback<Key>() {
                @Override
                public void onSuccess(Key key) {
                    keyApi.revokeRegenerateAndUploadKey(key, smeUser, secretPasshphrase, callback, progressListener);
                }

                @Override
                public void onError(SmeException e) {
                    // if we can't find the active private key, then just generate and upload new keys
                    keyApi.generateAndUploadKey(smeUser, secretPasshphrase, callback, progressListener);
                }
            });
        } else {
            keyApi.generateAndUploadKey(smeUser, secretPasshphrase, callback, progressListener);
        }
    }

    /**
     * Shows a reminder dialog before any key work starts; clickListener is the action
     * onGenerateKey supplies to go on with generation.
     */
    protected void showContinueDialog(DialogInterface.OnClickListener clickListener) {
        DialogUtil.showDialog(getActivity(), R.string.pleading_reminder, R.string.pleading_reminder_details, R.string.i_wrote_it_down, R.string.go_back, clickListener);
    }

    /**
     * Equality is checked first, so two different short values report a mismatch rather than the
     * length rule. Length counts Java chars: "abcd123" (7) is rejected and "abcd1234" (8) passes.
     */
    private boolean validateSecretPassphrase(String smsPassphrase, String confirmPassphrase) {
        if (!smsPassphrase.equals(confirmPassphrase)) {
            DialogUtil.showDialog(getActivity(), "Invalid", "Secret Passphrase values must match.");
            return false;
        }
        else if (smsPassphrase.length() < 8) {
                DialogUtil.showDialog(getActivity(), "Invalid", "Secret Passphrase must be at least 8 characters.");
                return false;
            }
            else {
                return true;
            }
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }
}
