/*
 * Asks the server to give full trust to the contact with the given user id and reports the result
 * through a DataApi.Callback<Void>. The constructor binds the id into a Retrofit Call immediately,
 * and setTrustedLevelToFullApi enqueues it, so each instance performs the request at most once.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetTrustLevelToFullRequest {

    private long trustedUserId;
    private Call<Void> setTrustLevelToFullCall;

    public SetTrustLevelToFullRequest(long trustedUserId) {

        this.trustedUserId = trustedUserId;
        this.setTrustLevelToFullCall = SmeApiServiceGenerator.getSmeApiService().setFullTrustOnContact(this.trustedUserId);
    }

    public void setTrustedLevelToFullApi(final DataApi.Callback<Void> apiCallback) {
        this.setTrustLevelToFullCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                if (apiCallback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // The Call is typed Void, so the body passed on success is null; callers learn
                    // only that the request succeeded.
                    apiCallback.onSuccess(response.body());
                } else {
                    // A non-2xx status becomes an SmeException holding the message parsed from the
                    // error body.
                    APIError error = ErrorUtils2.parseError(response);
                    apiCallback.onError(new SmeException(error.message()));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // something went completely south (like no internet connection)
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
