/*
 * Obtains OAuth tokens for Outlook accounts through the Live SDK, writes them into an
 * EmailSettings and reports the result through a DataApi callback. handleOutlookAuth is the entry
 * point. With a stored refresh token it first tries a silent refresh. Without one, or when that
 * refresh fails and the context is an Activity, it logs out and starts an interactive login. Each
 * path through the listeners ends in one onSuccess or onError call.
 */
package com.bellano.dorvono.network.email;

import android.app.Activity;
import android.content.Context;

import com.microsoft.live.LiveAuthClient;
import com.microsoft.live.LiveAuthException;
import com.microsoft.live.LiveAuthListener;
import com.microsoft.live.LiveConnectClient;
import com.microsoft.live.LiveConnectSession;
import com.microsoft.live.LiveOperation;
import com.microsoft.live.LiveOperationException;
import com.microsoft.live.LiveOperationListener;
import com.microsoft.live.LiveStatus;
import com.bellano.dorvono.R;
import com.bellano.dorvono.constants.LiveConfig;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.oauth.outlook.User;
import com.bellano.dorvono.serviceapi.DataApi;

import org.json.JSONObject;

import java.util.Arrays;

public class OutlookAuth {
    /**
     * Decides how failures are handled: only an Activity context can show the login screen, so
     * with any other context a failed refresh ends in onError.
     */
    Context context;
    /**
     * One client instance serves refresh, logout and login, so all three run on the same client.
     */
    LiveAuthClient liveAuthClient;
    Iterable<String> scopes;
    /**
     * Path requested after an interactive login to read the user's first and last name.
     */
    private final String PATH_ME = "me";
    public static final Long TIMEOUT = 10000L;

    /**
     * Builds the Live client and scope list once; both are reused for every refresh and login made
     * through this instance.
     */
    public OutlookAuth(Context context) {
        this.context = context;
        this.liveAuthClient = new LiveAuthClient(context, "YOUR_OUTLOOK_CLIENT_ID");
        this.scopes = Arrays.asList(LiveConfig.SCOPES);
    }

    /**
     * Only the presence of a refresh token chooses the path, so a stale refresh token still goes
     * through refreshAccessToken first and falls back from there.
     */
    public void handleOutlookAuth(final EmailSettings emailSettings, final DataApi.Callback<EmailSettings> callback) {
        if (emailSettings.hasRefreshToken()) {
            refreshAccessToken(emailSettings, callback);
        } else {
            getNewTokens(emailSettings, callback);
        }
    }

    /**
     * Attempt to refresh the current access token with the stored refresh token
     * @param emailSettings
     * @param callback
     */
    private void refreshAccessToken(final EmailSettings emailSettings, final DataApi.Callback<EmailSettings> callback) {
        // The stored refresh token is passed as the last argument, so a connected session here
        // means the token was renewed without user interaction.
        liveAuthClient.initialize(scopes, new LiveAuthListener() {

            @Override
            public void onAuthComplete(LiveStatus liveStatus, LiveConnectSession liveConnectSession, Object o) {
                // A status other than CONNECTED counts as failure even when no error is raised; an
                // Activity retries with an interactive login, any other context gets the
                // refresh-failure message.
                if (liveStatus != LiveStatus.CONNECTED || liveConnectSession == null) {
                    if (context instanceof Activity) {
                        // try to force a new auth from the user
                        getNewTokens(emailSettings, callback);
                    } else {
                        String message = context.getResources().getString(R.string.outlook_refresh_oauth_token_failure_message);
                        callback.onError(new SmeException(message));
                    }
                    return;
                }
                // The access token becomes both incoming and outgoing password, and the refresh
                // token is replaced with the session's, so the next refresh uses the token from
                // this session.
                emailSettings.setBothPasswords(liveConnectSession.getAccessToken());
                emailSettings.setRefreshToken(liveConnectSession.getRefreshToken());

                callback.onSuccess(emailSettings);
            }

            @Override
            public void onAuthError(LiveAuthException e, Object o) {
                e.printStackTrace();

                // Same fallback as a non-connected status in onAuthComplete.
                if (context instanceof Activity) {
                    // try to force a new auth from the user
                    getNewTokens(emailSettings, callback);
                } else {
                    // not an Activity and can't refresh the access token
                    String message = context.getResources().getString(R.string.outlook_refresh_oauth_token_failure_message);
                    callback.onError(new SmeException(message));
                }
            }

        }, null, emailSettings.getRefreshToken());
    }

    /**
     * Attempt to get new tokens from the user. Requires an Activity context.
     *
     * @param emailSettings
     * @param callback
     */
    private void getNewTokens(final EmailSettings emailSettings, final DataApi.Callback<EmailSettings> callback) {
        // Resolved up front because every failure in the nested listeners reports this one
        // message, whatever the underlying error.
        final String message = context.getResources().getString(R.string.outlook_new_oauth_token_failure_message);

        // Login starts only after logout has completed; if logout fails, the flow ends with
        // onError.
        liveAuthClient.logout(new LiveAuthListener() {
            @Override
            public void onAuthComplete(LiveStatus liveStatus, LiveConnectSession liveConnectSession, Object o) {
                // Interactive login needs an Activity; from any other context the flow stops here
                // with the failure message.
                if (context instanceof Activity) {
                    final Activity activity = (Activity) context;

                    liveAuthClient.login(activity, scopes, new LiveAuthListener() {
                        @Override
                        public void onAuthComplete(LiveStatus liveStatus, LiveConnectSession liveConnectSession, Object o) {
                            // Kept in a final local so the profile listener below can read the
                            // tokens after the async call returns.
                            final LiveConnectSession session = liveConnectSession;
                            LiveConnectClient client = new LiveConnectClient(liveConnectSession);

                            // Tokens are stored only after the profile fetch succeeds; if it
                            // fails, emailSettings is left unchanged and onError is sent.
                            client.getAsync(PATH_ME, new LiveOperationListener() {
                                @Override
                                public void onComplete(LiveOperation operation) {
                                    JSONObject result = operation.getResult();
                                    User user = new User(result);

                                    EmailAccount emailAccount = new EmailAccount();
                                    // The account's personal name is built from the first and last
                                    // name in the returned profile.
                                    emailAccount.setPersonalString(user.getFirstName(), user.getLastName());

                                    emailSettings.setEmailAccount(emailAccount);
                                    emailSettings.setBothPasswords(session.getAccessToken());
                                    emailSettings.setRefreshToken(session.getRefreshToken());
                                    emailSettings.setUseOAuth(true);

                                    callback.onSuccess(emailSettings);
                                }

                                @Override
                                public void onError(LiveOperationException e, LiveOperation liveOperation) {
                                    callback.onError(new SmeException(message));
                                }
                            });
                        }

                        @Override
                        public void onAuthError(LiveAuthException e, Object o) {
                            callback.onError(new SmeException(message));
                        }
                    });
                } else {
                    callback.onError(new SmeException(message));
                }
            }

            @Override
            public void onAuthError(LiveAuthException e, Object o) {
                callback.onError(new SmeException(message));
            }

        });
    }
}
