/*
 * Sends the user's answer to a contact invite to the server and reports the outcome through a
 * DataApi callback. The constructor picks the endpoint from the user's contact status and prepares
 * the Retrofit call. updateInvite then runs that call asynchronously.
 */
package com.bellano.dorvono.network.images;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateInviteRequest {

    private SmeUser smeUser;
    private Call<Void> updateInviteCall;


    public UpdateInviteRequest(SmeUser smeUser) {
        this.smeUser = smeUser;
        // The call is fixed at construction, so a later change to the contact status does not
        // change the endpoint; a Retrofit call can be enqueued only once, so a second updateInvite
        // on the same instance throws IllegalStateException.
        updateInviteCall = getUpdateInviteCall(smeUser);
    }

    public void updateInvite(final DataApi.Callback<Void> apiCallback) {
        updateInviteCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A null callback is allowed; the response is then ignored.
                if (apiCallback != null) {
                    if (response.isSuccessful()) {
                        // The body type is Void, so this passes null; success carries no data.
                        apiCallback.onSuccess(response.body());
                    } else {
                        // A non-2xx response becomes an SmeException whose message is parsed from
                        // the error body.
                        APIError error = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (apiCallback != null) {
                    // Network or conversion failures are wrapped whole, keeping the original
                    // throwable as the cause.
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }


    private Call<Void> getUpdateInviteCall(SmeUser smeUser){
        Call<Void> updateInviteCall;
        // FRIEND accepts, BLOCKED blocks and every other status declines; a null status throws
        // NullPointerException from the switch.
        switch (smeUser.getContactStatus()) {
            case FRIEND:
                updateInviteCall = SmeApiServiceGenerator.getSmeApiService().acceptInvite(smeUser.getSmeId());
                break;
            case BLOCKED:
                updateInviteCall = SmeApiServiceGenerator.getSmeApiService().blockInvite(smeUser.getSmeId());
                break;
            default:
                updateInviteCall = SmeApiServiceGenerator.getSmeApiService().declineInvite(smeUser.getSmeId());
                break;
        }

        return updateInviteCall;
    }
}
