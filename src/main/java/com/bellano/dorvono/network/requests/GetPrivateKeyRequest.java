/*
 * Wraps one Retrofit call for the account's private key. The constructor builds the Call from the
 * shared API service, and getPrivateKey enqueues it and reports success, or an SmeException, to
 * the DataApi callback. A Retrofit Call can be executed only once, so each instance serves a
 * single getPrivateKey call.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPrivateKeyRequest {

    private Call<Key> getPrivateKeyCall;

    public GetPrivateKeyRequest() {
        getPrivateKeyCall = SmeApiServiceGenerator.getSmeApiService().getPrivateKey();
    }

    public void getPrivateKey(final DataApi.Callback<Key> apiCallback) {
        getPrivateKeyCall.enqueue(new Callback<Key>() {
            @Override
            public void onResponse(Call<Key> call, Response<Key> response) {
                if (apiCallback != null) {
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        // Only the message of the parsed error body is passed on, not the HTTP
                        // status code.
                        APIError error = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<Key> call, Throwable t) {
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
