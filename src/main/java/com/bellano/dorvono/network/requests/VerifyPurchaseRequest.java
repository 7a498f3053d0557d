/*
 * Posts an IabPurchase to the backend and passes back whatever the backend answers. The
 * constructor makes the call and verifyPurchase queues it. A 2xx body arrives at onSuccess as a
 * plain Object. An error status becomes an SmeException carrying the message parsed from the error
 * body, and a network failure becomes one wrapping the Throwable.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.responses.IabPurchase;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the backend to verify a Google Play purchase (POST /purchases); the backend decides.
 */
public class VerifyPurchaseRequest {

    private IabPurchase purchase;
    /**
     * Typed as Object, so the response body is not mapped to a model class and callers must
     * inspect it themselves.
     */
    private Call<Object> verifyPurchaseCall;

    public VerifyPurchaseRequest(IabPurchase purchase) {
        this.purchase = purchase;
        verifyPurchaseCall = SmeApiServiceGenerator.getSmeApiService().verifyPurchase(this.purchase);
    }

    public void verifyPurchase(final DataApi.Callback<Object> apiCallback) {
        verifyPurchaseCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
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
            public void onFailure(Call<Object> call, Throwable t) {
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
