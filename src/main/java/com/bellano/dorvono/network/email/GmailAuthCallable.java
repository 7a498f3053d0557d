package com.bellano.dorvono.network.email;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.GmailAuthException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.tasks.BaseGeneralCallable;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Authorize against Google and get the access token (oauth password)
 *
 */
public class GmailAuthCallable extends BaseGeneralCallable<EmailSettings> {

    private EmailSettings mEmailSettings;

    public GmailAuthCallable(EmailSettings emailSettings) {
        mEmailSettings = emailSettings;
    }

    @Override
    public EmailSettings call() throws Exception {
        try {
            // if a stored password exists, we need to invalidate the token cached by the OS.
            if (StringUtils.isNotEmpty(mEmailSettings.getIncomingPassword())) {
                GmailAuth.invalidateToken(SecureMyEmailApplication.getInstance(), mEmailSettings.getIncomingPassword());
            }

            return handleGmailOAuth(mEmailSettings);
        } catch (GmailAuthException | GoogleAuthException | IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Queries Google for auth using the current username and stores the token
     * as both incoming and outgoing password.
     *
     * @throws GoogleAuthException
     */
    private EmailSettings handleGmailOAuth(EmailSettings emailSettings) throws GmailAuthException, GoogleAuthException, IOException {
        try {
            // Set credential using selected account
            GoogleAccountCredential credential = GmailAuth.authorize(SecureMyEmailApplication.getInstance(), emailSettings.getIncomingUsername());

            if (credential == null) {
                throw new GoogleAuthException("Gmail authorization failed.");
            }

            if (credential.getSelectedAccount() == null) {
                throw new GmailAuthException();
            }

            String token = credential.getToken();

            emailSettings.setIncomingPassword(token);
            emailSettings.setOutgoingPassword(token);
            emailSettings.setUseOAuth(true);

            Timber.d("Gmail auth completed");

            return emailSettings;
        } catch (UserRecoverableAuthException authException) {
            // UserRecoverableAuthExceptions mean that Google Play Services needs some user interaction
            String message = "We've encountered an issue authenticating to your email provider. Please re-authenticate from Settings >> Email Settings.\nMessage: " + authException.getMessage();

            throw new UserRecoverableAuthException(message, authException.getIntent());
        }
    }

}
