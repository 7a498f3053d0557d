/*
 * Sends an updated Key to the backend, addressed by the key's server id, and reports the Key in
 * the response through the DataApi callback. The constructor builds the call once and updatePgpKey
 * queues it. An error status becomes an SmeException with the parsed error message, and a
 * transport failure becomes one wrapping the Throwable.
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

public class UpdatePgpKeyRequest {

    private Call<Key> updatePgpKeyCall;
    private Key key;

    public UpdatePgpKeyRequest(Key key) {
        this.key = key;
        // key must be non-null; it is the request body and, through getServerKeyId, also the
        // second argument of updateKey.
        updatePgpKeyCall = SmeApiServiceGenerator.getSmeApiService().updateKey(this.key, this.key.getServerKeyId());
    }

    public void updatePgpKey(DataApi.Callback<Key> apiCallback){
        updatePgpKeyCall.enqueue(new retrofit2.Callback<Key>() {
            @Override
            public void onResponse(Call<Key> call, Response<Key> response) {
                if(apiCallback != null) {
                    if(response.isSuccessful()){
                        apiCallback.onSuccess(response.body());
                    } else{
                        APIError apiError = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(apiError.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<Key> call, Throwable t) {
                if (apiCallback != null) apiCallback.onError(new SmeException(t));
            }
        });
    }
}
