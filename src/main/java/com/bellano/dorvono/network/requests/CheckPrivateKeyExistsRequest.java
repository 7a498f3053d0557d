/*
 * Asks the server whether a private key exists and passes the KeyExistsResponse to a DataApi
 * callback. The request takes no arguments, so the constructor only prepares the Retrofit call,
 * and checkPrivateKeyExists sends it. Each instance can send it once.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.responses.KeyExistsResponse;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckPrivateKeyExistsRequest {

    private Call<KeyExistsResponse> checkPrivateKeyExistsCall;

    public CheckPrivateKeyExistsRequest() {
        checkPrivateKeyExistsCall = SmeApiServiceGenerator.getSmeApiService().privateKeyExists();
    }

    public void checkPrivateKeyExists(DataApi.Callback<KeyExistsResponse> apiCallback){
        checkPrivateKeyExistsCall.enqueue(new retrofit2.Callback<KeyExistsResponse>() {
            @Override
            public void onResponse(Call<KeyExistsResponse> call, Response<KeyExistsResponse> response) {
                if(apiCallback !=null) {
                    // The answer itself is in the body; an error status such as 404 goes to
                    // onError rather than arriving as a "no" answer.
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else{
                        APIError apiError = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(apiError.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<KeyExistsResponse> call, Throwable t) {
                // Transport failures are wrapped in SmeException the same way.
                if (apiCallback != null) apiCallback.onError(new SmeException(t));
            }
        });
    }
}
