/*
 * At construction, builds a login call that sends the client credentials, the password grant type,
 * the e-mail and the password to the backend; newAccessToken sends it. A 2xx response passes the
 * AccessToken pair to onSuccess. An error status becomes an SmeException carrying the message
 * parsed from the error body, and a network failure becomes one wrapping the Throwable.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.AccessToken;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs the user in: OAuth2 password grant, POST /oauth/token.
 */
public class NewAccessTokenRequest {

    // the app's OAuth client credentials (placeholders)
    public static final String CLIENT_ID = "YOUR_API_KEY";
    /**
     * Like CLIENT_ID, this is public so that RefreshAccessTokenRequest can send the same client
     * credentials with its refresh grant.
     */
    public static final String CLIENT_SECRET = "YOUR_API_SECRET";

    /**
     * The standard OAuth2 grant type value for the resource-owner password flow.
     */
    public static final String GRANT_TYPE_PASSWORD = "password";

    private String email;
    private String password;
    private Call<AccessToken> newAccessTokenCall;

    /**
     * @param email    the account's primary e-mail address
     * @param password the password hash (HashUtils.sha256Hash)
     */
    public NewAccessTokenRequest(String email, String password) {
        this.email = email;
        this.password = password;
        newAccessTokenCall = SmeApiServiceGenerator.getSmeApiService()
                .newAccessToken(CLIENT_ID, CLIENT_SECRET, GRANT_TYPE_PASSWORD, this.email, this.password);
    }

    public void newAccessToken(final DataApi.Callback<AccessToken> apiCallback) {
        // Only one send is possible per instance, because Retrofit rejects a second enqueue of the
        // same Call.
        newAccessTokenCall.enqueue(new Callback<AccessToken>() {
            @Override
            public void onResponse(Call<AccessToken> call, Response<AccessToken> response) {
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
            public void onFailure(Call<AccessToken> call, Throwable t) {
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
