/*
 * Sends an Invites payload to the server and reports the outcome through a DataApi.Callback. The
 * constructor builds the Retrofit Call right away, and sendInvites enqueues it. Because Retrofit
 * rejects a second enqueue of the same Call, each instance can send only once.
 */
package com.bellano.dorvono.network.requests;

import com.google.gson.internal.LinkedTreeMap;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.Invites;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendInviteRequest {

    private Invites invites;
    private Call<LinkedTreeMap> sendInvitesCall;

    public SendInviteRequest(Invites invites){

        this.invites = invites;
        this.sendInvitesCall = SmeApiServiceGenerator.getSmeApiService().sendInvites(this.invites);
    }

    public void sendInvites(final DataApi.Callback<LinkedTreeMap> apiCallback){

        this.sendInvitesCall.enqueue(new Callback<LinkedTreeMap>() {
            @Override
            public void onResponse(Call<LinkedTreeMap> call, Response<LinkedTreeMap> response) {

                // With no callback the response is dropped, but the invites have already reached
                // the server.
                if (apiCallback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    apiCallback.onSuccess(response.body());
                } else {
                    // The parsed error is not kept here. The exception carries the HTTP status
                    // message from the response, not a message from the error body.
                    ErrorUtils2.parseError(response);
                    apiCallback.onError(new SmeException(response.message()));
                }
            }

            @Override
            public void onFailure(Call<LinkedTreeMap> call, Throwable t) {
                // something went completely south (like no internet connection)
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
