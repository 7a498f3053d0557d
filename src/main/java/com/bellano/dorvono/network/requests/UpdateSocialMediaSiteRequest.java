/*
 * Sends a SocialMediaSite to the backend under its server id and signals completion through the
 * DataApi callback. The constructor builds the call and updateSocialMediaSite queues it once. The
 * response has no body type, so only the status matters: 2xx means success, and anything else
 * means an SmeException with the parsed error message.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SocialMediaSite;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateSocialMediaSiteRequest {

    private SocialMediaSite socialMediaSite;
    private Call<Void> updateSocialMediaSiteCall;

    public UpdateSocialMediaSiteRequest(SocialMediaSite socialMediaSite) {
        this.socialMediaSite = socialMediaSite;
        // socialMediaSite must be non-null, because getServerId supplies the second argument of
        // updateSocialMediaSite.
        updateSocialMediaSiteCall = SmeApiServiceGenerator.getSmeApiService()
                .updateSocialMediaSite(this.socialMediaSite, this.socialMediaSite.getServerId());
    }

    public void updateSocialMediaSite(DataApi.Callback<Void> apiCallback){
        updateSocialMediaSiteCall.enqueue(new retrofit2.Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if(apiCallback != null) {
                    if (response.isSuccessful()) {
                        // With a Void body Retrofit returns null, so callers receive
                        // onSuccess(null).
                        apiCallback.onSuccess(response.body());
                    } else {
                        APIError apiError = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(apiError.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (apiCallback != null) apiCallback.onError(new SmeException(t));
            }
        });

    }
}
