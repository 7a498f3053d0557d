/*
 * Fetches the user's friends as an SmeUserList and returns it through a DataApi callback without
 * filtering. The constructor prepares the unpaged getFriends call, and getFriends enqueues it
 * once. A 2xx response goes to onSuccess, while an error status or failure becomes onError with an
 * SmeException.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetFriendsRequest {
    private Call<SmeUser.SmeUserList> getFriendsCall;

    public GetFriendsRequest(){
        // Always the unpaged endpoint; paging is not offered by this request.
        getFriendsCall = SmeApiServiceGenerator.getSmeApiService().getFriends();
    }

    public void getFriends(final DataApi.Callback<SmeUser.SmeUserList> apiCallback) {
        getFriendsCall.enqueue(new Callback<SmeUser.SmeUserList>() {
            @Override
            public void onResponse(Call<SmeUser.SmeUserList> call, Response<SmeUser.SmeUserList> response) {
                // A null callback means the response is ignored.
                if (apiCallback != null) {
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        // Non-2xx bodies are decoded so that the server message becomes the
                        // exception text.
                        APIError error = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<SmeUser.SmeUserList> call, Throwable t) {
                // Network and parse failures are wrapped with the original Throwable.
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }

}
