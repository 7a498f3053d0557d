/*
 * Fetches, by the server's message id, the content of an e-mail kept for recipients without a key,
 * and returns it as an UnsecureEmail through the callback. The constructor creates the Call from
 * the id at once. The four-argument form stores a folder after delegating to the three-argument
 * one.
 */
package com.bellano.dorvono.network.requests;

import android.content.Context;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.unsecureemails.UnsecureEmail;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUnsecureEmailContentRequest {

    private Context context;
    private String smeMessageId;
    private Email email;
    private Folder folder;
    private Call<UnsecureEmail> getUnsecureEmailContentCall;

    public GetUnsecureEmailContentRequest(Context context, String smeMessageId, Email email) {
        this.context = context;
        this.smeMessageId = smeMessageId;
        this.email = email;
        // The Call is bound to this id when it is created, so a different message needs a new
        // request object.
        getUnsecureEmailContentCall = SmeApiServiceGenerator.getSmeApiService().getUnsecureEmail(this.smeMessageId);
    }

    public GetUnsecureEmailContentRequest(Context context, String smeMessageId, Email email, Folder folder) {
        // Delegating first builds the Call exactly as the shorter constructor does; the folder is
        // the only extra state.
        this(context, smeMessageId, email);
        this.folder = folder;
    }

    public void getUnsecureEmailContent(final DataApi.Callback<UnsecureEmail> apiCallback) {
        getUnsecureEmailContentCall.enqueue(new Callback<UnsecureEmail>() {
            @Override
            public void onResponse(Call<UnsecureEmail> call, Response<UnsecureEmail> response) {
                // With a null callback the request still runs, but its result is discarded.
                if (apiCallback != null) {
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        APIError error = ErrorUtils2.parseError(response);
                        // The SmeException carries only the server's error message, not the status
                        // code.
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<UnsecureEmail> call, Throwable t) {
                if (apiCallback != null) {
                    // Connection and conversion failures are wrapped with their Throwable, so the
                    // cause stays available to the caller.
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
