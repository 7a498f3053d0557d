/*
 * Fetches the current account as an SmeUser and may align its active key with a key the caller
 * already holds before reporting success. Both constructors build the same call; the one taking a
 * Key only stores it for that comparison. getAccountInfo enqueues the call once, passes the
 * possibly adjusted user to onSuccess, and turns error statuses and failures into SmeException
 * errors.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.network.retrofit.WitopiaApiService2;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAccountInfoRequest {
    private Call<SmeUser> emailAccountListCall;
    /**
     * Stays null with the no-argument constructor, which makes the key comparison in onResponse a
     * no-op.
     */
    private Key activePublicKey = null;


    public GetAccountInfoRequest(){

        emailAccountListCall = SmeApiServiceGenerator.createService(WitopiaApiService2.class).getAccountInfo();
    }

    public GetAccountInfoRequest(Key activePublicKey){
        this.activePublicKey = activePublicKey;
        emailAccountListCall = SmeApiServiceGenerator.createService(WitopiaApiService2.class).getAccountInfo();
    }

    public void getAccountInfo(final DataApi.Callback<SmeUser> apiCallback) {
        emailAccountListCall.enqueue(new Callback<SmeUser>() {
            @Override
            public void onResponse(Call<SmeUser> call, Response<SmeUser> response) {
                if (response.isSuccessful()) {
                    SmeUser user = response.body();
                    // Reconciliation needs both a local key and a returned active key; if either
                    // is missing, the user is passed on exactly as received.
                    if(activePublicKey == null || user.getActivePublicKey() == null){
                        //nothing to match and no problem here
                    } else {
                       // Only keys with the same server key id are treated as the same key.
                       // Example: local serverKeyId 7 with keyId A, returned serverKeyId 7 with
                       // keyId B gives a user whose active key carries A; a returned serverKeyId 8
                       // leaves B in place.
                       boolean matchKeyId = user.getActivePublicKey().getServerKeyId().equals(activePublicKey.getServerKeyId());
                       if(matchKeyId && !user.getActivePublicKey().getKeyId().equals(activePublicKey.getKeyId())){

                           //same server key: keep the local keyId instead of the returned one
                           user.getActivePublicKey().setKeyId(activePublicKey.getKeyId());

                       }
                    }
                    apiCallback.onSuccess(user);
                } else {
                    // The server's error body is parsed into an APIError, whose message becomes
                    // the SmeException text.
                    APIError error = ErrorUtils2.parseError(response);
                    apiCallback.onError(new SmeException(error.message()));
                }
            }

            @Override
            public void onFailure(Call<SmeUser> call, Throwable t) {
                // Transport or conversion failures are wrapped with the Throwable as the cause.
                apiCallback.onError(new SmeException(t));
            }
        });
    }
}
