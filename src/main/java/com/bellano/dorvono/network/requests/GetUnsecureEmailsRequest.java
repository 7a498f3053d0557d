/*
 * Fetches an UnsecureEmailList from the backend and passes the outcome to a DataApi callback. The
 * constructor builds the Retrofit call once, and getUnsecureEmails sends it. A 2xx response goes
 * to onSuccess with the parsed body. An error status, or a transport failure, goes to onError as
 * an SmeException.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.unsecureemails.UnsecureEmailList;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUnsecureEmailsRequest {

    /**
     * Retrofit lets a Call run only once, so one instance of this class serves a single
     * getUnsecureEmails call; a second call fails with IllegalStateException.
     */
    private Call<UnsecureEmailList> getUnsecureEmailsCall;

    public GetUnsecureEmailsRequest() {
        getUnsecureEmailsCall = SmeApiServiceGenerator.getSmeApiService().getUnsecureEmails();
    }

    public void getUnsecureEmails(final DataApi.Callback<UnsecureEmailList> apiCallback) {
        getUnsecureEmailsCall.enqueue(new Callback<UnsecureEmailList>() {
            @Override
            public void onResponse(Call<UnsecureEmailList> call, Response<UnsecureEmailList> response) {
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
            public void onFailure(Call<UnsecureEmailList> call, Throwable t) {
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
