/*
 * Prepares one refresh-token grant call against the backend and offers two ways to send it.
 * refreshAccessToken queues it and reports through a DataApi callback.
 * refreshAccessTokenSynchronous blocks and either returns the AccessToken or throws. Both use the
 * same Call, so an instance can be sent once by either path, not by both.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.AccessToken;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Trades the refresh token for a new access token: OAuth2 refresh_token grant, POST oauth/token.
 */
public class RefreshAccessTokenRequest {

    public static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

    private String refreshToken;
    private Call<AccessToken> refreshAccessTokenCall;

    public RefreshAccessTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
        // Reuses the client id and secret of NewAccessTokenRequest, so login and refresh present
        // the same OAuth client.
        refreshAccessTokenCall = SmeApiServiceGenerator.getSmeApiService()
                .refreshAccessToken(NewAccessTokenRequest.CLIENT_ID, NewAccessTokenRequest.CLIENT_SECRET,
                        GRANT_TYPE_REFRESH_TOKEN, this.refreshToken);
    }

    public void refreshAccessToken(final DataApi.Callback<AccessToken> apiCallback) {
        refreshAccessTokenCall.enqueue(new Callback<AccessToken>() {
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

    /**
     * Same call on the calling thread (used by OAuthInterceptorNew, which runs on a network thread).
     */
    public AccessToken refreshAccessTokenSynchronous() throws SmeException {
        try {
            // execute blocks the calling thread until the response arrives or the connection
            // fails. A second execute on this Call, or an execute after enqueue, throws
            // IllegalStateException, which is not caught here.
            Response<AccessToken> response = refreshAccessTokenCall.execute();
            if (response.isSuccessful()) {
                // A 204 or 205 response returns null here, because Retrofit gives no body for
                // those statuses.
                return response.body();
            }
            APIError error = ErrorUtils2.parseError(response);
            throw new SmeException(error.message());
        } catch (IOException e) {
            throw new SmeException(e);
        }
    }
}
