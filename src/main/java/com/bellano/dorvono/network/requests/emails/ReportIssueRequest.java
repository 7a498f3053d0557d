/*
 * Submits an issue report (device, OS version, app version and report body) to the app's API
 * through Retrofit. The constructor builds the call object once, and reportIssue enqueues it.
 * Results arrive asynchronously on the supplied callback: success passes null, while a non-2xx
 * reply or a transport failure arrives as an SmeException.
 */
package com.bellano.dorvono.network.requests.emails;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.Response;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

public class ReportIssueRequest {
    private Call<Response> reportIssueCall;
    private String device;
    private String osVersion;
    private String appVersion;
    private String reportBody;

    public ReportIssueRequest(String device, String osVersion, String appVersion, String reportBody) {
        this.device = device;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.reportBody = reportBody;
        // A Retrofit Call can be executed only once, so calling reportIssue twice on one instance
        // makes enqueue throw. Create a new request object for each report.
        reportIssueCall = SmeApiServiceGenerator.getSmeApiService().reportIssue(device, osVersion, appVersion, reportBody);
    }

    public void reportIssue(final DataApi.Callback<Void> apiCallback) {
        reportIssueCall.enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                Timber.d("Is error report submission request successful: %s, Code: %s", response.isSuccessful(), response.code());
                // The callback is optional; when it is null, a server reply is only logged and a
                // transport failure is dropped.
                if (apiCallback != null) {
                    // isSuccessful covers HTTP codes 200 through 299. Any other code, for example
                    // 500, becomes an error even though the server replied.
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(null);
                    } else {
                        apiCallback.onError(new SmeException("Failed to submit error report!"));
                    }
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }

}
