/*
 * Pushes an Installation record to the server, keyed by its device id, and returns the server's
 * Installation through a DataApi.Callback. The constructor calls getDeviceId() and builds the Call
 * immediately, so a null installation fails on construction. updateInstallation enqueues that Call
 * once.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.responses.Installation;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateInstallationRequest {

    private Installation installation;
    private Call<Installation> updateInstallationCall;

    public UpdateInstallationRequest(Installation installation){
        this.installation = installation;
        this.updateInstallationCall = SmeApiServiceGenerator.getSmeApiService().updateInstallation(this.installation.getDeviceId(), installation);
    }

    public void updateInstallation(final DataApi.Callback<Installation> apiCallback) {

        this.updateInstallationCall.enqueue(new Callback<Installation>() {
            @Override
            public void onResponse(Call<Installation> call, Response<Installation> response) {

                if (apiCallback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // The Installation passed on is the server's parsed response body, a separate
                    // object from the one that was sent.
                    apiCallback.onSuccess(response.body());
                } else {
                    // HTTP error statuses carry the message parsed from the error body.
                    APIError error = ErrorUtils2.parseError(response);
                    apiCallback.onError(new SmeException(error.message()));
                }
            }

            @Override
            public void onFailure(Call<Installation> call, Throwable t) {

                if (apiCallback != null) {
                    // This is reached when no response was received, for example on lost
                    // connectivity.
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
