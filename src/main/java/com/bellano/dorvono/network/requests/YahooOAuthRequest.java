/*
 * Prepares one token call to the backend and sends it with handleYahooAuth. A 2xx reply delivers
 * the YahooOAuthResponse to onSuccess. An error status becomes an SmeException with the message
 * parsed from the error body, and a transport failure becomes one wrapping the Throwable.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.responses.oauth.yahoo.YahooOAuthRequestBody;
import com.bellano.dorvono.network.responses.oauth.yahoo.YahooOAuthResponse;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gets Yahoo mail tokens through the backend (POST /yahoo/token), for an authorization code or a refresh token.
 */
public class YahooOAuthRequest {

    private String grantType;
    private String token;
    private Call<YahooOAuthResponse> yahooOAuthCall;

    public YahooOAuthRequest(String grantType, String token) {
        this.grantType = grantType;
        this.token = token;
        // Unlike MicrosoftOAuthRequest, which passes a client id and secret itself, this call is
        // built from grantType and token alone, wrapped in a YahooOAuthRequestBody.
        yahooOAuthCall = SmeApiServiceGenerator.getSmeApiService()
                .getYahooOAuthToken(new YahooOAuthRequestBody(this.grantType, this.token));
    }

    public void handleYahooAuth(final DataApi.Callback<YahooOAuthResponse> apiCallback) {
        // Retrofit runs a Call only once, so a second handleYahooAuth on the same instance fails.
        yahooOAuthCall.enqueue(new Callback<YahooOAuthResponse>() {
            @Override
            public void onResponse(Call<YahooOAuthResponse> call, Response<YahooOAuthResponse> response) {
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
            public void onFailure(Call<YahooOAuthResponse> call, Throwable t) {
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
