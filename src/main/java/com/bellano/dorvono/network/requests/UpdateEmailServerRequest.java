/*
 * Saves changed email server settings by sending the EmailServerResponse object back to the server
 * under its own id, and reports through a DataApi.Callback<Void>. The constructor reads the id and
 * builds the Call, so a null argument fails there rather than at send time. updateEmailSettings
 * then enqueues that single-use Call.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.responses.EmailServerResponse;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateEmailServerRequest {

    private EmailServerResponse emailServerResponse;
    private Call<Void> updateEmailSettingsCall;

    public UpdateEmailServerRequest(EmailServerResponse emailServerResponse) {
        this.emailServerResponse = emailServerResponse;
        updateEmailSettingsCall = SmeApiServiceGenerator.getSmeApiService().updateEmailServer(this.emailServerResponse.getId(), this.emailServerResponse);
    }

    public void updateEmailSettings(final DataApi.Callback<Void> apiCallback){

        this.updateEmailSettingsCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (apiCallback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // With a Void response type the body is null, so success carries no data.
                    apiCallback.onSuccess(response.body());
                } else {
                    // HTTP error statuses are reported with the message parsed from the error
                    // body.
                    APIError error = ErrorUtils2.parseError(response);
                    apiCallback.onError(new SmeException(error.message()));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

                // This is reached when no HTTP response was obtained at all.
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
