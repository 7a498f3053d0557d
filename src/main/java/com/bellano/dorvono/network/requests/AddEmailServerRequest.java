/*
 * Asks the server to add an email server described by an EmailServerResponse and passes the
 * server's reply to a DataApi callback. The Retrofit call is created in the constructor, but
 * nothing is sent until addEmailServer enqueues it, and the same instance cannot be enqueued
 * twice.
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

public class AddEmailServerRequest {

    private EmailServerResponse emailServer;
    private Call<EmailServerResponse> addEmailServerCall;

    public AddEmailServerRequest(EmailServerResponse emailServer) {
        this.emailServer = emailServer;
        addEmailServerCall = SmeApiServiceGenerator.getSmeApiService().addEmailServer(this.emailServer);
    }

    public void addEmailServer(DataApi.Callback<EmailServerResponse> apiCallback){
        addEmailServerCall.enqueue(new retrofit2.Callback<EmailServerResponse>() {
            @Override
            public void onResponse(Call<EmailServerResponse> call, Response<EmailServerResponse> response) {
                if (apiCallback != null) {
                    // isSuccessful means a status from 200 to 299, so a 201 hands the decoded body
                    // to onSuccess while a 409 takes the error branch.
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        APIError apiError = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(apiError.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<EmailServerResponse> call, Throwable t) {
                // Reached when no HTTP response arrives, such as on a dropped connection.
                if (apiCallback != null) apiCallback.onError(new SmeException(t));
            }
        });
    }
}
