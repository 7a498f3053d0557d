/*
 * Sends a reply to the server through the reply endpoint, using the same UnsecureEmail model as a
 * new message, and reports the outcome to a DataApi.Callback. Construction builds the single-use
 * Retrofit Call. sendUnsecureReply enqueues it and maps a success to onSuccess, and an HTTP error
 * or transport failure to onError.
 */
package com.bellano.dorvono.network.requests;

import com.google.gson.internal.LinkedTreeMap;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.unsecureemails.UnsecureEmail;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendUnsecureReplyRequest {

    private UnsecureEmail unsecureReply;
    private Call<LinkedTreeMap> sendUnsecureReplyCall;

    public SendUnsecureReplyRequest(UnsecureEmail unsecureReply){

        this.unsecureReply = unsecureReply;
        this.sendUnsecureReplyCall = SmeApiServiceGenerator.getSmeApiService().sendUnsecureReply(this.unsecureReply);

    }

    public void sendUnsecureReply(final DataApi.Callback<LinkedTreeMap> apiCallback){

        this.sendUnsecureReplyCall.enqueue(new Callback<LinkedTreeMap>() {
            @Override
            public void onResponse(Call<LinkedTreeMap> call, Response<LinkedTreeMap> response) {

                // A null callback means the response is ignored, though the reply has still been
                // delivered to the server.
                if (apiCallback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    apiCallback.onSuccess(response.body());
                } else {

                    // The error body is parsed into an APIError so the callback sees the server's
                    // message instead of the HTTP status text.
                    APIError error = ErrorUtils2.parseError(response);
                    apiCallback.onError(new SmeException(error.message()));

                }
            }

            @Override
            public void onFailure(Call<LinkedTreeMap> call, Throwable t) {

                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
