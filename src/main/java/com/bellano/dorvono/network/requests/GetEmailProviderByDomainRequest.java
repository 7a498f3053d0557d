/*
 * Asks the service for the email provider that matches one domain and returns the single
 * EmailProviderResponse through a DataApi callback. The constructor binds the domain into a
 * Retrofit call. getPopularEmailProviderList, despite its name, enqueues that lookup and sends
 * success to onSuccess, and error statuses or failures to onError.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.responses.EmailProviderResponse;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetEmailProviderByDomainRequest {
    private Call<EmailProviderResponse> getEmailProviderByDomainCall;
    private String domain;

    public GetEmailProviderByDomainRequest(String domain) {
        this.domain = domain;
        // The call captures the domain value passed in at this point; the stored field is not read
        // again.
        getEmailProviderByDomainCall = SmeApiServiceGenerator.getSmeApiService().getEmailProviderByDomain(domain);
    }

    public void getPopularEmailProviderList(final DataApi.Callback<EmailProviderResponse> apiCallback) {
        getEmailProviderByDomainCall.enqueue(new Callback<EmailProviderResponse>() {
            @Override
            public void onResponse(Call<EmailProviderResponse> call, Response<EmailProviderResponse> response) {
                // With no callback, the request still runs, but its result is ignored.
                if (apiCallback != null) {
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        // Non-2xx responses are converted through ErrorUtils2 into an APIError,
                        // whose message becomes the SmeException text.
                        APIError error = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<EmailProviderResponse> call, Throwable t) {
                // Covers I/O and parsing errors, which never reach onResponse.
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
