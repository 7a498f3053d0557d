/*
 * Sends a forgot-password request for one email address and reports the result asynchronously. The
 * constructor builds the Retrofit call from a fixed key string and the address, and
 * forgotPasswordApi enqueues it. An HTTP success goes to onSuccess with the parsed body; an error
 * status or a transport failure goes to onError wrapped in an SmeException.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.responses.Response;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;

public class ForgotPasswordRequest {
    private String emailAddress;
    private Call<Response> forgotPasswordCall;


    public ForgotPasswordRequest(String emailAddress) {
        this.emailAddress = emailAddress;
        // The call is only prepared here, not sent; a Retrofit Call can be enqueued once, so each
        // instance serves a single forgotPasswordApi invocation.
        forgotPasswordCall = SmeApiServiceGenerator.getSmeApiService().forgotPassword("YOUR_API_KEY", this.emailAddress);
    }

    public void forgotPasswordApi(final DataApi.Callback<Response> apiCallback) {
        forgotPasswordCall.enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                // A null callback is accepted, and the outcome is then silently dropped.
                if(apiCallback != null){
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        // Non-2xx statuses are decoded into an APIError so that its message
                        // becomes the exception text.
                        APIError error = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }

            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                if (apiCallback != null) {
                    // Network and conversion failures arrive here rather than in onResponse; the
                    // Throwable is wrapped as the cause.
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
