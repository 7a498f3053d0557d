/*
 * Asks the server about an email address and hands the CheckEmailAddressResponse to a DataApi
 * callback. Unlike most requests here, the call comes from SmeApiServiceGenerator.createService
 * with the WitopiaApiService2 interface instead of getSmeApiService. The call is built in the
 * constructor, and checkEmailAddress enqueues it once.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.responses.CheckEmailAddressResponse;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.network.retrofit.WitopiaApiService2;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckEmailAddressRequest {

    private String emailAddress;
    private Call<CheckEmailAddressResponse> checkEmailAddressCall;

    public CheckEmailAddressRequest(String emailAddress) {
        this.emailAddress = emailAddress;
        // The address string is passed as given; no trimming or validation happens before the call
        // is built.
        checkEmailAddressCall = SmeApiServiceGenerator.createService(WitopiaApiService2.class).checkEmailAddress(this.emailAddress);
    }

    public void checkEmailAddress(DataApi.Callback<CheckEmailAddressResponse> apiCallback){
        checkEmailAddressCall.enqueue(new retrofit2.Callback<CheckEmailAddressResponse>() {
            @Override
            public void onResponse(Call<CheckEmailAddressResponse> call, Response<CheckEmailAddressResponse> response) {
                if(apiCallback !=null) {
                    if (response.isSuccessful()) {
                        // The body is null when the reply has no content, and that value is
                        // forwarded unchanged.
                        CheckEmailAddressResponse checkEmailAddressResponse = response.body();
                        apiCallback.onSuccess(checkEmailAddressResponse);
                    } else{
                        APIError apiError = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(apiError.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckEmailAddressResponse> call, Throwable t) {
                // A failure without any HTTP response, such as a timeout, is wrapped in
                // SmeException.
                if (apiCallback != null) apiCallback.onError(new SmeException(t));
            }
        });
    }
}
