/*
 * Submits one email account to the server for addition and reports the outcome to a DataApi
 * callback. The constructor builds the Retrofit call from the account's server-friendly form, and
 * addEmailAddress enqueues it. A Retrofit call runs only once, so each instance carries a single
 * request.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddEmailAddressRequest {

    private EmailAccount emailAccount;
    private Call<EmailAccount> emailAccountCall;

    public AddEmailAddressRequest(EmailAccount emailAccount){
        this.emailAccount = emailAccount;
        // The server-friendly form is taken now, so edits made to the account after construction
        // do not reach the request; a null account throws NullPointerException here.
        emailAccountCall = SmeApiServiceGenerator.getSmeApiService().addEmailUser(this.emailAccount.getServerFriendlyEmailAccount());
    }

    public void addEmailAddress(DataApi.Callback<EmailAccount> apiCallback){
        emailAccountCall.enqueue(new retrofit2.Callback<EmailAccount>() {
            @Override
            public void onResponse(Call<EmailAccount> call, Response<EmailAccount> response) {
                // A null callback still sends the request and simply drops the result.
                if(apiCallback != null) {
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        APIError apiError = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(apiError.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<EmailAccount> call, Throwable t) {
                if (apiCallback != null) apiCallback.onError(new SmeException(t));
            }
        });

    }
}
