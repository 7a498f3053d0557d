/*
 * Fetches public keys for several addresses in one request. The response maps strings to Key
 * objects, and getPublicKeys reports that map, or an SmeException, through the callback. Like the
 * other request wrappers here, each instance holds one Call and so serves one fetch.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPublicKeysRequest {

    /**
     * Gson builds a HashMap because that is the declared type. Its keys are the member names of
     * the JSON object the server returns.
     */
    private Call<HashMap<String, Key>> getPublicKeysCall;
    private String emails;

    /**
     * @param emails comma separated e-mail addresses
     */
    public GetPublicKeysRequest(String emails) {
        this.emails = emails;
        getPublicKeysCall = SmeApiServiceGenerator.getSmeApiService().getPublicKeysByEmailAddressList(this.emails);
    }

    public void getPublicKeys(final DataApi.Callback<HashMap<String, Key>> apiCallback) {
        getPublicKeysCall.enqueue(new Callback<HashMap<String, Key>>() {
            @Override
            public void onResponse(Call<HashMap<String, Key>> call, Response<HashMap<String, Key>> response) {
                if (apiCallback != null) {
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        APIError error = ErrorUtils2.parseError(response);
                        // Only the parsed message reaches the callback; the status code is not
                        // passed on.
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, Key>> call, Throwable t) {
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
