/*
 * Retrieves the account's list of email accounts and hands it to a DataApi callback. The
 * constructor prepares the Retrofit call with no parameters. getEmailAccounts enqueues it, sending
 * a 2xx body to onSuccess, and turning an error status or transport failure into onError with an
 * SmeException.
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

public class GetEmailAccountsRequest {

    private Call<EmailAccount.EmailAccountList> getEmailAccountsCall;

    public GetEmailAccountsRequest() {
        // The call is prepared but not sent. A Retrofit Call runs only once, so a second
        // getEmailAccounts on the same instance cannot reuse it.
        getEmailAccountsCall = SmeApiServiceGenerator.getSmeApiService().getEmailAccounts();
    }

    public void getEmailAccounts(final DataApi.Callback<EmailAccount.EmailAccountList> apiCallback) {
        getEmailAccountsCall.enqueue(new Callback<EmailAccount.EmailAccountList>() {
            @Override
            public void onResponse(Call<EmailAccount.EmailAccountList> call, Response<EmailAccount.EmailAccountList> response) {
                // A null callback is allowed; the response is then discarded.
                if (apiCallback != null) {
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        // The error body is parsed so that the server's message can be surfaced in
                        // the exception.
                        APIError error = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<EmailAccount.EmailAccountList> call, Throwable t) {
                // Failures without an HTTP response are wrapped with their cause.
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }


}
