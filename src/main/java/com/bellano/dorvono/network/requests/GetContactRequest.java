/*
 * Looks up a single contact by its numeric id and hands the resulting SmeUser to a DataApi
 * callback. The constructor prepares the Retrofit call with the id. getContactApi enqueues it once
 * and maps a 2xx response to onSuccess, and an error status or failure to onError with an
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

public class GetContactRequest {
    private Call<SmeUser> getContactCall;
    private long contactSmeId;

    public GetContactRequest(long contactSmeId) {
        this.contactSmeId = contactSmeId;
        // The id is bound into the call at construction, so changing contactSmeId afterwards has
        // no effect on the request.
        getContactCall = SmeApiServiceGenerator.getSmeApiService().getContact(this.contactSmeId);
    }

    public void getContactApi(final DataApi.Callback<SmeUser> apiCallback) {
        getContactCall.enqueue(new Callback<SmeUser>() {
            @Override
            public void onResponse(Call<SmeUser> call, Response<SmeUser> response) {
                // With a null callback the result is ignored, but the request is still sent.
                if (apiCallback != null) {
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        // The error body becomes an APIError, and its message becomes the
                        // exception text.
                        APIError error = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<SmeUser> call, Throwable t) {
                // Reached on network or conversion errors, never for HTTP error statuses.
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
