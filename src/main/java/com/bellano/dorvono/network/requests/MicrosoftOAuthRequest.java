/*
 * Prepares one call to Microsoft's token endpoint, taking its base address from
 * MicrosoftAuthHandler, and sends it with handleMicrosoftAuth. The grant type given to the
 * constructor selects either the refresh method or the authorization-code method of
 * MicrosoftApiService. Both methods send the same client id, secret, grant type, redirect URI and
 * token. Results reach the DataApi callback as a MicrosoftOAuthResponse or as an SmeException.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.responses.oauth.outlook.MicrosoftOAuthResponse;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.MicrosoftAuth.MicrosoftApiService;
import com.bellano.dorvono.network.retrofit.MicrosoftAuth.MicrosoftAuthHandler;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gets Microsoft mail tokens from Microsoft's token endpoint, for an authorization code or a refresh token.
 */
public class MicrosoftOAuthRequest {

    // the app's Microsoft client (placeholders); the redirect URI is the one of MailAuthApi's authorize URL
    private static final String CLIENT_ID = "YOUR_MICROSOFT_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_MICROSOFT_CLIENT_SECRET";
    private static final String REDIRECT_URI = "https://www.product-site.example/callback";

    /**
     * Sent unchanged as the grant type field, and it also decides which service method builds the
     * call.
     */
    private String grantType;
    private String token;
    private Call<MicrosoftOAuthResponse> microsoftOAuthCall;

    public MicrosoftOAuthRequest(String grantType, String token) {
        this.grantType = grantType;
        this.token = token;
        MicrosoftApiService microsoftApiService =
                SmeApiServiceGenerator.createService(MicrosoftApiService.class, MicrosoftAuthHandler.getMicrosoftEndPoint());
        // Because the comparison starts from the constant, a null grantType raises no exception. A
        // null, or any value other than GRANT_TYPE_REFRESH_TOKEN, takes the else branch and sends
        // token as an authorization code.
        if (MicrosoftAuthHandler.GRANT_TYPE_REFRESH_TOKEN.equals(this.grantType)) {
            microsoftOAuthCall = microsoftApiService.refreshMicrosoftOAuthToken(CLIENT_ID, CLIENT_SECRET, this.grantType, REDIRECT_URI, this.token);
        } else {
            microsoftOAuthCall = microsoftApiService.getMicrosoftOAuthTokens(CLIENT_ID, CLIENT_SECRET, this.grantType, REDIRECT_URI, this.token);
        }
    }

    public void handleMicrosoftAuth(final DataApi.Callback<MicrosoftOAuthResponse> apiCallback) {
        // The Call is created once per instance and Retrofit runs a Call only once, so
        // handleMicrosoftAuth can be called a single time per request object.
        microsoftOAuthCall.enqueue(new Callback<MicrosoftOAuthResponse>() {
            @Override
            public void onResponse(Call<MicrosoftOAuthResponse> call, Response<MicrosoftOAuthResponse> response) {
                if (apiCallback != null) {
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        APIError error = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<MicrosoftOAuthResponse> call, Throwable t) {
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
