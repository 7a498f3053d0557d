/*
 * Submits a verification code to the backend, wrapped in an SmeVerificationCode body, and reports
 * whether the server accepted it. The constructor builds the call and verifyAccount queues it,
 * once per instance as Retrofit allows. A 2xx status calls onSuccess with a null Void body. An
 * error status gives an SmeException with the parsed error message, and a network failure gives
 * one wrapping the Throwable.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SmeVerificationCode;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyAccountRequest {

    private String verificationCode;
    private Call<Void> verifyAccountCall;

    public VerifyAccountRequest(String verificationCode) {
        this.verificationCode = verificationCode;
        verifyAccountCall = SmeApiServiceGenerator.getSmeApiService()
                .verifyAccount(new SmeVerificationCode(this.verificationCode));
    }

    public void verifyAccount(final DataApi.Callback<Void> apiCallback) {
        verifyAccountCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (apiCallback != null) {
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        APIError error = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
