/*
 * Signs and verifies emails with PGP in the background through PgpOperation. A PGPMimeSignHandler
 * receives a signed MimeMessage built by SignMimeMessageCallable, while a SignHandler receives a
 * signed String from SignCallable. The two key-less doSignEmail overloads first ask KeyApi for the
 * active private key, then call the key-taking overload matching the handler's declared type.
 * Verification needs no key lookup and reports a VerificationStatus. Failures are logged by
 * Callback's default onError before reaching the handler, and a null handler is allowed
 * everywhere.
 */
package com.bellano.dorvono.serviceapi.pgp;

import android.content.Context;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.VerificationStatus;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.tasks.PgpOperation;
import com.bellano.dorvono.tasks.pgp.SignCallable;
import com.bellano.dorvono.tasks.pgp.SignMimeMessageCallable;
import com.bellano.dorvono.tasks.pgp.VerifyCallable;

import javax.inject.Inject;
import javax.mail.internet.MimeMessage;

public class SignApi extends CryptoApi {

    @Inject KeyApi keyApi;

    public SignApi(Context context) {
        super(context);

        SecureMyEmailApplication smeApplication = SecureMyEmailApplication.get(context);
        // This call, made with a SignApi, is the one that fills keyApi; the superclass
        // constructors cannot reach it.
        smeApplication.getDaggerMainComponent().inject(this);
    }

    // region sign

    public void doSignEmail(final Email email, final String passphrase, final PGPMimeSignHandler signHandler) {

        keyApi.getActivePrivateKey(new Callback<Key>() {

            @Override
            public void onSuccess(Key key) {
                // signHandler is declared as PGPMimeSignHandler, so this call resolves to the
                // MimeMessage overload and always ends in SignMimeMessageCallable.
                doSignEmail(key, email, passphrase, signHandler);
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (signHandler != null) {
                    signHandler.signFailed(exception);
                }
            }
        });
    }

    /**
     * Mirrors the overload above for a SignHandler. A literal null handler only compiles with a
     * cast, because it would match both overloads.
     */
    public void doSignEmail(final Email email, final String passphrase, final SignHandler signHandler) {

        keyApi.getActivePrivateKey(new Callback<Key>() {

            @Override
            public void onSuccess(final Key key) {
                doSignEmail(key, email, passphrase, signHandler);
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (signHandler != null) {
                    signHandler.signFailed(exception);
                }
            }
        });
    }

    /**
     * For callers that already hold a key; it skips the KeyApi lookup.
     */
    public void doSignEmail(final Key key, final Email email, final String passphrase, final PGPMimeSignHandler signHandler) {

        SignMimeMessageCallable task = new SignMimeMessageCallable(context, key, email, passphrase);

        PgpOperation.execute(task, new Callback<MimeMessage>() {

            @Override
            public void onSuccess(final MimeMessage mimeMessage) {

                if (signHandler != null) {
                    signHandler.signComplete(mimeMessage);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (signHandler != null) {
                    signHandler.signFailed(exception);
                }
            }
        });
    }

    public void doSignEmail(final Key key, final Email email, final String passphrase, final SignHandler signHandler) {

        SignCallable task = new SignCallable(context, key, email, passphrase);

        PgpOperation.execute(task, new Callback<String>() {

            @Override
            public void onSuccess(final String signedEmail) {

                if (signHandler != null) {
                    signHandler.signComplete(signedEmail);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (signHandler != null) {
                    signHandler.signFailed(exception);
                }
            }
        });
    }

    public interface PGPMimeSignHandler {
        void signComplete(MimeMessage signedMimeMessage);

        void signFailed(Throwable throwable);
    }

    public interface SignHandler {
        void signComplete(String signedMessage);

        void signFailed(Throwable throwable);
    }

    // endregion

    // region verify

    public void doVerifyEmail(Email email, final VerifyHandler verifyHandler) {

        // No key or passphrase is involved: the callable receives only the context and the email.
        VerifyCallable task = new VerifyCallable(context, email);

        PgpOperation.execute(task, new Callback<VerificationStatus>() {

            @Override
            public void onSuccess(final VerificationStatus verificationStatus) {

                if (verifyHandler != null) {
                    verifyHandler.verifyComplete(verificationStatus);
                }
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                if (verifyHandler != null) {
                    verifyHandler.verifyFailed(exception);
                }
            }
        });
    }

    /**
     * Contract for receiving verification results. verifyFailed gets the full SmeException as a
     * Throwable.
     */
    public interface VerifyHandler {
        void verifyComplete(VerificationStatus status);

        void verifyFailed(Throwable throwable);
    }

    // endregion
}
