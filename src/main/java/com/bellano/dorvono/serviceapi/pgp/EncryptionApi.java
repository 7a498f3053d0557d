/*
 * Runs PGP decryption, encryption and sign-then-encrypt jobs in the background through
 * PgpOperation, and reports each outcome to the caller's handler. Every method builds a task
 * callable from the context and inputs, then executes it with an anonymous Callback. That
 * callback's onSuccess forwards the result, and its onError logs through Callback's default before
 * reporting the failure. The sign-and-encrypt methods chain two asynchronous steps: KeyApi fetches
 * the active private key, and only on success is the signing task started. Every method
 * null-checks its handler, so a null handler just drops the result after logging.
 */
package com.bellano.dorvono.serviceapi.pgp;

import android.content.Context;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.pgp.DecryptedPgpMessage;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.tasks.PgpOperation;
import com.bellano.dorvono.tasks.pgp.DecryptAndVerifyCallable;
import com.bellano.dorvono.tasks.pgp.EncryptCallable;
import com.bellano.dorvono.tasks.pgp.EncryptStringCallable;
import com.bellano.dorvono.tasks.pgp.EncryptUnsecureEmailCallable;
import com.bellano.dorvono.tasks.pgp.SignEncryptCallable;
import com.bellano.dorvono.tasks.pgp.SignEncryptUnsecureEmailCallable;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class EncryptionApi extends CryptoApi {

    /**
     * Used only by the sign-and-encrypt methods, to look up the active private key.
     */
    @Inject KeyApi keyApi;

    public EncryptionApi(Context context) {
        super(context);

        SecureMyEmailApplication smeApplication = SecureMyEmailApplication.get(context);
        // Overloads of inject are chosen by static type, so the calls in the DataApi and CryptoApi
        // constructors cannot reach keyApi. This call, made with an EncryptionApi, fills it before
        // any method can run.
        smeApplication.getDaggerMainComponent().inject(this);
    }

    // region decryption

    public void doDecryptAndVerifyData(String armoredSignEncryptData, String defaultPassphrase, final DecryptionHandler decryptionHandler) {

        // The armoured input and passphrase go into the callable. PgpOperation then calls back
        // onSuccess with the decrypted message, or onError with an SmeException.
        DecryptAndVerifyCallable task = new DecryptAndVerifyCallable(context, armoredSignEncryptData, defaultPassphrase);

        PgpOperation.execute(task, new Callback<DecryptedPgpMessage>() {

            @Override
            public void onSuccess(DecryptedPgpMessage message) {
                Timber.d("Decryption success: ");

                if (decryptionHandler != null) {
                    decryptionHandler.decryptionComplete(message);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);

                if (decryptionHandler != null) {
                    // Unlike the encryption methods, this passes the exception's cause rather than
                    // the SmeException itself. The cause can be null if none was attached.
                    decryptionHandler.decryptionFailed(exception.getCause());
                }
            }
        });
    }

    /**
     * Contract for receiving decryption results. decryptionFailed takes a Throwable so it can
     * carry the underlying cause.
     */
    public interface DecryptionHandler {
        void decryptionComplete(DecryptedPgpMessage decrypted);

        void decryptionFailed(Throwable throwable);
    }

    // endregion

    // region encryption

    public void doEncryptUnsecureEmail(Email email, final EncryptionHandler encryptionHandler) {

        // This uses a separate callable from doEncryptEmail, but the callback wiring is identical.
        EncryptUnsecureEmailCallable task = new EncryptUnsecureEmailCallable(context, email);

        PgpOperation.execute(task, new Callback<String>() {

            @Override
            public void onSuccess(final String armouredPgpEncryptedMessage) {

                if (encryptionHandler != null) {
                    encryptionHandler.encryptionComplete(armouredPgpEncryptedMessage);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (encryptionHandler != null) {
                    // The whole SmeException is forwarded here, not its cause as in the decryption
                    // path.
                    encryptionHandler.encryptionFailed(exception);
                }
            }
        });
    }

    public void doEncryptEmail(Email email, final EncryptionHandler encryptionHandler) {

        // Without a key list, the callable receives only the email, so the choice of recipient
        // keys is left to EncryptCallable.
        EncryptCallable task = new EncryptCallable(context, email);

        PgpOperation.execute(task, new Callback<String>() {

            @Override
            public void onSuccess(final String armouredPgpEncryptedMessage) {

                if (encryptionHandler != null) {
                    encryptionHandler.encryptionComplete(armouredPgpEncryptedMessage);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (encryptionHandler != null) {
                    encryptionHandler.encryptionFailed(exception);
                }
            }
        });
    }

    public void doEncryptEmail(Email email, ArrayList<Key> publicKeys, final EncryptionHandler encryptionHandler) {

        // This overload passes an explicit list of public keys into the task instead of leaving
        // key choice to EncryptCallable.
        EncryptCallable task = new EncryptCallable(context, email, publicKeys);

        PgpOperation.execute(task, new Callback<String>() {

            @Override
            public void onSuccess(final String armouredPgpEncryptedMessage) {

                if (encryptionHandler != null) {
                    encryptionHandler.encryptionComplete(armouredPgpEncryptedMessage);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (encryptionHandler != null) {
                    encryptionHandler.encryptionFailed(exception);
                }
            }
        });
    }

    public void doEncryptString(String data, ArrayList<Key> publicKeys, final EncryptionHandler encryptionHandler) {

        // Encrypts arbitrary text rather than an Email, for the given keys. The armoured result
        // arrives through encryptionComplete, as for emails.
        EncryptStringCallable task = new EncryptStringCallable(context, data, publicKeys);

        PgpOperation.execute(task, new Callback<String>() {

            @Override
            public void onSuccess(final String armouredPgpEncryptedMessage) {

                if (encryptionHandler != null) {
                    encryptionHandler.encryptionComplete(armouredPgpEncryptedMessage);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (encryptionHandler != null) {
                    encryptionHandler.encryptionFailed(exception);
                }
            }
        });
    }

    public interface EncryptionHandler {
        void encryptionComplete(String encrypted);

        void encryptionFailed(Throwable throwable);
    }

    // endregion

    // region sign and encrypt

    public void doSignAndEncryptEmail(final Email email, final String passphrase, final Callback encryptionHandler) {

        // First asynchronous step: the active private key has to be found before any signing
        // begins. If the lookup fails, no signing task is ever built.
        keyApi.getActivePrivateKey(new Callback<Key>() {

            @Override
            public void onSuccess(Key key) {

                SignEncryptCallable task = new SignEncryptCallable(context, key, email, passphrase);

                PgpOperation.execute(task, new Callback<String>() {

                    @Override
                    public void onSuccess(final String armouredPgpSignEncryptedMessage) {

                        if (encryptionHandler != null) {
                            // encryptionHandler is a raw Callback, so the armoured String reaches
                            // onSuccess typed as Object and the caller has to cast it.
                            encryptionHandler.onSuccess(armouredPgpSignEncryptedMessage);
                        }
                    }

                    @Override
                    public void onError(SmeException exception) {
                        super.onError(exception);
                        if (encryptionHandler != null) {
                            // Signing and encryption failures go to the same onError as key-lookup
                            // failures below, so the caller only sees the exception, not which
                            // step failed.
                            encryptionHandler.onError(exception);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException exception) {
                // The key lookup failed, so the second step never starts.
                super.onError(exception);
                if (encryptionHandler != null) {
                    encryptionHandler.onError(exception);
                }
            }
        });
    }

    public void doSignAndEncryptEmail(final Email email, final String passphrase, final ArrayList<Key> publicKeys, final Callback encryptionHandler) {

        keyApi.getActivePrivateKey(new Callback<Key>() {

            @Override
            public void onSuccess(Key key) {

                // Same two-step flow as the overload above, except the caller's public key list is
                // passed to the task.
                SignEncryptCallable task = new SignEncryptCallable(context, key, email, passphrase, publicKeys);

                PgpOperation.execute(task, new Callback<String>() {

                    @Override
                    public void onSuccess(final String armouredPgpSignEncryptedMessage) {

                        if (encryptionHandler != null) {
                            encryptionHandler.onSuccess(armouredPgpSignEncryptedMessage);
                        }
                    }

                    @Override
                    public void onError(SmeException exception) {
                        super.onError(exception);
                        if (encryptionHandler != null) {
                            encryptionHandler.onError(exception);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (encryptionHandler != null) {
                    encryptionHandler.onError(exception);
                }
            }
        });
    }

    public void doSignAndEncryptUnsecureEmail(final Email email, final String passphrase, final Callback encryptionHandler) {
        keyApi.getActivePrivateKey(new Callback<Key>() {

            @Override
            public void onSuccess(Key key) {

                // Uses the sign-and-encrypt task for unsecure email. Success and error routing
                // match the other two methods.
                SignEncryptUnsecureEmailCallable task = new SignEncryptUnsecureEmailCallable(context, key, email, passphrase);

                PgpOperation.execute(task, new Callback<String>() {

                    @Override
                    public void onSuccess(final String armouredPgpSignEncryptedMessage) {
                        if (encryptionHandler != null) {
                            encryptionHandler.onSuccess(armouredPgpSignEncryptedMessage);
                        }
                    }

                    @Override
                    public void onError(SmeException exception) {
                        super.onError(exception);
                        if (encryptionHandler != null) {
                            encryptionHandler.onError(exception);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (encryptionHandler != null) {
                    encryptionHandler.onError(exception);
                }
            }
        });
    }

    // endregion
}
