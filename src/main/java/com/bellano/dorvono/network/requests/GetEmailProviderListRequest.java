/*
 * Fetches the list of popular email providers and passes it as an ArrayList of
 * EmailProviderResponse to a DataApi callback. The parameterless constructor prepares the Retrofit
 * call, and getPopularEmailProviderList enqueues it once. A 2xx body goes to onSuccess, while an
 * error status or transport failure becomes onError with an SmeException.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.responses.EmailProviderResponse;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetEmailProviderListRequest {
    private Call<ArrayList<EmailProviderResponse>> getEmailProviderListCall;


    public GetEmailProviderListRequest() {
        // Prepared once per instance; create a new request object to fetch again, since a Retrofit
        // Call cannot be enqueued twice.
        getEmailProviderListCall = SmeApiServiceGenerator.getSmeApiService().getPopularEmailProviderList();
    }

    public void getPopularEmailProviderList(final DataApi.Callback<ArrayList<EmailProviderResponse>> apiCallback) {
        getEmailProviderListCall.enqueue(new Callback<ArrayList<EmailProviderResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<EmailProviderResponse>> call, Response<ArrayList<EmailProviderResponse>> response) {
                // A null callback makes the request fire-and-forget.
                if (apiCallback != null) {
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        // The server's error payload supplies the message carried by the
                        // SmeException.
                        APIError error = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<EmailProviderResponse>> call, Throwable t) {
                // Connectivity or deserialization failures are wrapped with the original
                // Throwable.
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }

}
