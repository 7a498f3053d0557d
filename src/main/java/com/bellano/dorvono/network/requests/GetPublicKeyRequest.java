/*
 * Looks up one contact's public key by encoded address. The constructor builds the Retrofit Call
 * and getPublicKey enqueues it. An executed Call cannot be enqueued again, so each lookup needs a
 * new request object.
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

public class GetPublicKeyRequest {

    private Call<Key> getPublicKeyCall;
    private String encodedEmail;

    /**
     * @param encodedEmail the contact's e-mail address, base64 encoded (EncodingUtils.encode)
     */
    public GetPublicKeyRequest(String encodedEmail) {
        // Only used to build the Call here, so the address is fixed for the life of this request.
        this.encodedEmail = encodedEmail;
        getPublicKeyCall = SmeApiServiceGenerator.getSmeApiService().getPublicKeyByEmailAddress(this.encodedEmail);
    }

    public void getPublicKey(final DataApi.Callback<Key> apiCallback) {
        getPublicKeyCall.enqueue(new Callback<Key>() {
            @Override
            public void onResponse(Call<Key> call, Response<Key> response) {
                // With a null callback the request is still sent, but its result is dropped.
                if (apiCallback != null) {
                    if (response.isSuccessful()) {
                        // A successful response can have a null body, e.g. a 204, which is passed
                        // to onSuccess unchanged.
                        apiCallback.onSuccess(response.body());
                    } else {
                        APIError error = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<Key> call, Throwable t) {
                // Covers network errors and response conversion failures; the Throwable is wrapped
                // in an SmeException.
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
