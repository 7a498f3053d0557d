/*
 * Retrieves the list of email server settings and hands it to a DataApi callback. The constructor
 * prepares the Retrofit call without arguments. getEmailServers enqueues it, routing a successful
 * body to onSuccess, and an error status or failure to onError as an SmeException.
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

public class GetEmailServersRequest {

    private Call<EmailServerResponse.List> emailServerResponseCall;

    public GetEmailServersRequest() {
        // Only builds the call; nothing goes over the network until getEmailServers runs, and each
        // instance can send it once.
        emailServerResponseCall = SmeApiServiceGenerator.getSmeApiService().getEmailServers();
    }

    public void getEmailServers(final DataApi.Callback<EmailServerResponse.List> apiCallback) {
        emailServerResponseCall.enqueue(new Callback<EmailServerResponse.List>() {
            @Override
            public void onResponse(Call<EmailServerResponse.List> call, Response<EmailServerResponse.List> response) {
                // Results are dropped when no callback is given.
                if (apiCallback != null) {
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        // Error statuses are parsed into an APIError so that its message reaches
                        // the caller.
                        APIError error = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<EmailServerResponse.List> call, Throwable t) {
                // Wraps transport and conversion errors with their cause.
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }


}
