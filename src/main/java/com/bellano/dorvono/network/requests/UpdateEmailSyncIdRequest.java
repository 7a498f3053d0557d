/*
 * Sends a message id and an email address to the updateEmailSyncId endpoint and forwards the
 * LinkedTreeMap reply to a DataApi.Callback. Both strings are bound into the Retrofit Call in the
 * constructor. updateEmailSyncId then enqueues that Call, which can run only once per instance.
 */
package com.bellano.dorvono.network.requests;

import com.google.gson.internal.LinkedTreeMap;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateEmailSyncIdRequest {

    private String smeMessageId;
    private String emailAddress;
    private Call<LinkedTreeMap> updateEmailSyncIdCall;

    public UpdateEmailSyncIdRequest(String smeMessageId, String emailAddress){

        this.smeMessageId = smeMessageId;
        this.emailAddress = emailAddress;
        this.updateEmailSyncIdCall = SmeApiServiceGenerator.getSmeApiService().updateEmailSyncId(this.smeMessageId, this.emailAddress);

    }

    public void updateEmailSyncId(final DataApi.Callback<LinkedTreeMap> apiCallback) {
        this.updateEmailSyncIdCall.enqueue(new Callback<LinkedTreeMap>() {
            @Override
            public void onResponse(Call<LinkedTreeMap> call, Response<LinkedTreeMap> response) {

                // A missing callback discards the response, but the server-side update still takes
                // place.
                if (apiCallback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    apiCallback.onSuccess(response.body());
                } else {
                    // Non-2xx replies are parsed with ErrorUtils2 so the caller gets the server's
                    // own message.
                    APIError error = ErrorUtils2.parseError(response);
                    apiCallback.onError(new SmeException(error.message()));
                }
            }

            @Override
            public void onFailure(Call<LinkedTreeMap> call, Throwable t) {

                if (apiCallback != null) {
                    // Transport and conversion failures keep the original Throwable as the
                    // exception's cause.
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
