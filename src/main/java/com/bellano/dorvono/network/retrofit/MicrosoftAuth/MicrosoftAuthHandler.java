/*
 * Renews a mail account's Microsoft OAuth access token and writes the new tokens back into that
 * account's EmailSettings. If no refresh token is stored, refreshAccessToken fails at once with a
 * recoverable-auth error and sends nothing. Otherwise it builds a refresh-grant request from the
 * stored token, and on success copies the reply into the same settings object before handing it
 * on. The constants supply the grant type names and the login host that getMicrosoftEndPoint
 * returns.
 */
package com.bellano.dorvono.network.retrofit.MicrosoftAuth;

import com.bellano.dorvono.exception.MicrosoftRecoverableAuthException;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.network.requests.MicrosoftOAuthRequest;
import com.bellano.dorvono.network.responses.oauth.outlook.MicrosoftOAuthResponse;
import com.bellano.dorvono.serviceapi.DataApi;

public class MicrosoftAuthHandler {
    private static final String MICROSOFT_LOGIN__BASE_URL = "https://login.microsoftonline.com/";

    public static final String GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code";
    public static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

    /**
     * The result only ever goes out through callback: onError with no request when there is no
     * refresh token, otherwise whatever the refresh request reports.
     */
    public static void refreshAccessToken(final EmailSettings emailSettings, final DataApi.Callback<EmailSettings> callback) {
        if (!emailSettings.hasRefreshToken()) {
            // The exception is wrapped in SmeException, so this early failure reaches callers as
            // the same type that request failures use.
            callback.onError(new SmeException(new MicrosoftRecoverableAuthException()));
        } else {
            new MicrosoftOAuthRequest(GRANT_TYPE_REFRESH_TOKEN, emailSettings.getRefreshToken())
                    .handleMicrosoftAuth(new DataApi.Callback<MicrosoftOAuthResponse>() {
                @Override
                public void onSuccess(MicrosoftOAuthResponse microsoftOAuthResponse) {
                    // The tokens are copied into emailSettings only inside this branch, so with a
                    // null callback the stored settings keep their old tokens.
                    if (callback != null) {
                        callback.onSuccess(getEmailSettingsFromMicrosoftResponse(microsoftOAuthResponse, emailSettings));
                    }
                }

                @Override
                public void onError(SmeException e) {
                    // DataApi.Callback's own error handling runs first, and then the same
                    // exception goes to the caller.
                    super.onError(e);
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            });
        }
    }

    /**
     * Mutates the caller's emailSettings and returns that same instance, so anyone holding the
     * object sees the new tokens.
     */
    protected static EmailSettings getEmailSettingsFromMicrosoftResponse(MicrosoftOAuthResponse microsoftOAuthResponse,
                                                                         EmailSettings emailSettings) {
        // Replaces the old refresh token, so the next refresh sends the one from this response.
        emailSettings.setRefreshToken(microsoftOAuthResponse.getRefreshToken());
        // The new access token is stored through setBothPasswords, and setUseOAuth marks the
        // account so it is treated as an OAuth token.
        emailSettings.setBothPasswords(microsoftOAuthResponse.getAccessToken());
        emailSettings.setUseOAuth(true);
        return emailSettings;
    }

    public static String getMicrosoftEndPoint () { return MICROSOFT_LOGIN__BASE_URL; }
}
