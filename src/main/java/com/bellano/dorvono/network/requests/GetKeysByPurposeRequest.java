/*
 * Fetches the keys registered for one purpose string and returns them as a Key.List through a
 * DataApi callback. The constructor binds the purpose into a Retrofit call, and getKeysByPurpose
 * enqueues it once. A 2xx body goes to onSuccess, while an error status or transport failure
 * becomes onError with an SmeException.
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

public class GetKeysByPurposeRequest {

    private Call<Key.List> getKeyByPurposeCall;
    private String purpose;

    public GetKeysByPurposeRequest(String purpose) {
        this.purpose = purpose;
        
        // The purpose string is passed to the service exactly as given, with no validation or
        // normalisation.
        getKeyByPurposeCall = SmeApiServiceGenerator.getSmeApiService().getKeysByPurpose(this.purpose);
    }

    public void getKeysByPurpose(final DataApi.Callback<Key.List> apiCallback) {
        getKeyByPurposeCall.enqueue(new Callback<Key.List>() {
            @Override
            public void onResponse(Call<Key.List> call, Response<Key.List> response) {
                // A null callback is tolerated, and the response is then ignored.
                if (apiCallback != null) {
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        // Non-2xx responses become an APIError whose message is used for the
                        // exception.
                        APIError error = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<Key.List> call, Throwable t) {
                // Reached for I/O or conversion errors; the Throwable is kept as the cause.
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
