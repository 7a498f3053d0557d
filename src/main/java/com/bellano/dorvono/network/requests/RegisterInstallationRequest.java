/*
 * Sends an Installation to the backend to register it; the constructor builds the call and
 * registerInstallation queues it. The Installation in the response body comes back through
 * onSuccess. An error status becomes an SmeException with the message from the error body, and a
 * transport failure becomes one wrapping the Throwable.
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

public class RegisterInstallationRequest {

    private Installation installation;
    private Call<Installation> registerInstallationCall;

    public RegisterInstallationRequest(Installation installation) {
        this.installation = installation;
        this.registerInstallationCall = SmeApiServiceGenerator.getSmeApiService().registerInstallation(this.installation);
    }

    public void registerInstallation(final DataApi.Callback<Installation> apiCallback) {

        // Retrofit runs a Call only once, so registerInstallation works once per instance.
        this.registerInstallationCall.enqueue(new Callback<Installation>() {
            @Override
            public void onResponse(Call<Installation> call, Response<Installation> response) {

                // Without a callback, the request is still sent and its outcome is dropped.
                if (apiCallback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    apiCallback.onSuccess(response.body());
                } else {
                    APIError error = ErrorUtils2.parseError(response);
                    apiCallback.onError(new SmeException(error.message()));
                }
            }

            @Override
            public void onFailure(Call<Installation> call, Throwable t) {

                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
