/*
 * Reads the signed-in Yahoo user's profile using the access token of a YahooOAuthResponse. The
 * constructor builds a one-off Retrofit service against Yahoo's login API and prepares the GET
 * with a Bearer header. getYahooDetails sends it, reports a 2xx YahooProfile through onSuccess,
 * and reports an error status or transport failure through onError.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.responses.oauth.yahoo.YahooOAuthResponse;
import com.bellano.dorvono.network.responses.oauth.yahoo.YahooProfile;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Gets the profile (address and name) of the Yahoo user the tokens belong to, from Yahoo's OpenID userinfo endpoint.
 */
public class GetYahooDetailsRequest {

    /**
     * Retrofit resolves the relative path of YahooProfileService against this base, and it needs
     * the trailing slash for that to work.
     */
    private static final String YAHOO_API_BASE_URL = "https://api.login.yahoo.com/";

    /**
     * Retrofit builds the implementation of this interface at run time; the Authorization value is
     * passed on each call rather than set on the client.
     */
    interface YahooProfileService {
        @GET("openid/v1/userinfo")
        Call<YahooProfile> getProfile(@Header("Authorization") String authorization);
    }

    private YahooOAuthResponse yahooOAuthResponse;
    private Call<YahooProfile> getYahooDetailsCall;

    public GetYahooDetailsRequest(YahooOAuthResponse yahooOAuthResponse) {
        this.yahooOAuthResponse = yahooOAuthResponse;
        // The response must be non-null because its access token becomes the header value; for
        // example, a token abc123 is sent as Authorization: Bearer abc123.
        getYahooDetailsCall = SmeApiServiceGenerator.createService(YahooProfileService.class, YAHOO_API_BASE_URL)
                .getProfile("Bearer " + this.yahooOAuthResponse.getAccessToken());
    }

    public void getYahooDetails(final DataApi.Callback<YahooProfile> apiCallback) {
        getYahooDetailsCall.enqueue(new Callback<YahooProfile>() {
            @Override
            public void onResponse(Call<YahooProfile> call, Response<YahooProfile> response) {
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
            public void onFailure(Call<YahooProfile> call, Throwable t) {
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
