package com.bellano.dorvono.network.requests;

import android.content.Context;

import com.bellano.dorvono.exception.InvalidEmailSettingsException;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.exception.YahooRecoverableAuthException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.network.email.GmailAuthCallable;
import com.bellano.dorvono.network.responses.oauth.yahoo.YahooOAuthResponse;
import com.bellano.dorvono.network.retrofit.MicrosoftAuth.MicrosoftAuthHandler;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.MailAuthApi;
import com.bellano.dorvono.tasks.MailServerOperation;
import com.bellano.dorvono.tasks.VerifyIncomingAndOutgoingSettingsCallable;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Checks an e-mail account's settings against its mail servers: for an OAuth account the provider's access
 * token is renewed first (Google, Microsoft, Yahoo), then an IMAP and an SMTP connection are opened.
 * On success the settings come back marked authenticated; on failure the callback gets an SmeException whose
 * cause is the mail or OAuth error. Settings without a password to verify with (not OAuth, no incoming password, as
 * on a new device: the backend never keeps it) come back unverified, for the caller to ask for the password.
 */
public class VerifyEmailRequest {

    private Context context;
    private EmailSettings emailSettings;

    public VerifyEmailRequest(Context context, EmailSettings emailSettings) {
        this.context = context;
        this.emailSettings = emailSettings;
    }

    public void verifySettings(final DataApi.Callback<EmailSettings> apiCallback) {
        if (emailSettings == null) {
            if (apiCallback != null) {
                apiCallback.onError(new SmeException(new InvalidEmailSettingsException()));
            }
            return;
        }

        if (!emailSettings.getUseOauth() && StringUtils.isEmpty(emailSettings.getIncomingPassword())) {
            emailSettings.setIsAuthenticated(false);
            if (apiCallback != null) {
                apiCallback.onSuccess(emailSettings);
            }
            return;
        }

        if (!emailSettings.isUseOauthNull() && emailSettings.getUseOauth()) {
            refreshOAuthToken(new DataApi.Callback<EmailSettings>() {
                @Override
                public void onSuccess(EmailSettings refreshedSettings) {
                    verifyMailServers(refreshedSettings, apiCallback);
                }

                @Override
                public void onError(SmeException error) {
                    super.onError(error);
                    emailSettings.setIsAuthenticated(false);
                    if (apiCallback != null) {
                        apiCallback.onError(error);
                    }
                }
            });
        } else {
            verifyMailServers(emailSettings, apiCallback);
        }
    }

    /**
     * Renews the access token (the mail password of an OAuth account) with the provider of the account.
     */
    private void refreshOAuthToken(final DataApi.Callback<EmailSettings> callback) {
        if (emailSettings.isGmail()) {
            MailServerOperation.executeSingle(new GmailAuthCallable(emailSettings), callback);
        } else if (emailSettings.isOutlook()) {
            MicrosoftAuthHandler.refreshAccessToken(emailSettings, callback);
        } else if (emailSettings.isYahoo()) {
            if (!emailSettings.hasRefreshToken()) {
                callback.onError(new SmeException(new YahooRecoverableAuthException()));
                return;
            }
            new MailAuthApi(context).refreshYahooOAuthToken(emailSettings.getRefreshToken(), new DataApi.Callback<YahooOAuthResponse>() {
                @Override
                public void onSuccess(YahooOAuthResponse yahooOAuthResponse) {
                    emailSettings.setBothPasswords(yahooOAuthResponse.getAccessToken());
                    if (yahooOAuthResponse.getRefreshToken() != null) {
                        emailSettings.setRefreshToken(yahooOAuthResponse.getRefreshToken());
                    }
                    callback.onSuccess(emailSettings);
                }

                @Override
                public void onError(SmeException error) {
                    super.onError(error);
                    // the user has to sign in with Yahoo again
                    callback.onError(new SmeException(error.getMessage(), new YahooRecoverableAuthException()));
                }
            });
        } else {
            // no provider to renew a token with: the stored password is used as it is
            callback.onSuccess(emailSettings);
        }
    }

    private void verifyMailServers(final EmailSettings settings, final DataApi.Callback<EmailSettings> apiCallback) {
        MailServerOperation.executeSingle(new VerifyIncomingAndOutgoingSettingsCallable(settings), new DataApi.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean isVerified) {
                settings.setIsAuthenticated(true);
                settings.setAuthError(null);
                if (apiCallback != null) {
                    apiCallback.onSuccess(settings);
                }
            }

            @Override
            public void onError(SmeException error) {
                Timber.d("Verifying the mail servers of %s failed: %s", settings.getEmailAddress(), error.getMessage());
                settings.setIsAuthenticated(false);
                settings.setAuthError(error.getCause() != null ? error.getCause().getMessage() : error.getMessage());
                if (apiCallback != null) {
                    apiCallback.onError(error);
                }
            }
        });
    }
}
