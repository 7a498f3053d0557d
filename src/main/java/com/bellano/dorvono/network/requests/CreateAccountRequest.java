/*
 * Registers a new user on the server from a ShortUser and returns the SmeUser from the reply to a
 * DataApi callback. Like CheckEmailAddressRequest, it obtains its call through createService with
 * WitopiaApiService2 rather than getSmeApiService. The constructor builds the call and
 * createAccount sends it; an instance can send it only once.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.ShortUser;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.network.retrofit.WitopiaApiService2;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAccountRequest {

    private ShortUser newUser;
    private Call<SmeUser> createAccountCall;

    public CreateAccountRequest(ShortUser newUser) {
        this.newUser = newUser;
        // The newUser parameter is passed here; the field holds the same reference.
        createAccountCall = SmeApiServiceGenerator.createService(WitopiaApiService2.class).createNewUser(newUser);
    }

    public void createAccount(DataApi.Callback<SmeUser> apiCallback){
        createAccountCall.enqueue(new retrofit2.Callback<SmeUser>() {
            @Override
            public void onResponse(Call<SmeUser> call, Response<SmeUser> response) {
                if(apiCallback != null) {
                    // A 2xx reply yields the SmeUser; any other status, such as 409, is parsed
                    // into an error message.
                    if (response.isSuccessful()) {
                        SmeUser smeUser = response.body();
                        apiCallback.onSuccess(smeUser);
                    } else{
                        APIError apiError = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(apiError.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<SmeUser> call, Throwable t) {
                if (apiCallback != null) apiCallback.onError(new SmeException(t));
            }
        });
    }

}
