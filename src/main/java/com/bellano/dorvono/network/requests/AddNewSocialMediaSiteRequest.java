/*
 * Submits a SocialMediaSite to the server and passes the site object from the reply to a DataApi
 * callback. The constructor prepares the Retrofit call and submitSocialMediaSite starts it. The
 * method returns at once, and the outcome arrives later through one of the two callback methods.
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

public class AddNewSocialMediaSiteRequest {

    private Call<SocialMediaSite> addNewSocialMediaSiteCall;
    private SocialMediaSite socialMediaSite;

    public AddNewSocialMediaSiteRequest(SocialMediaSite socialMediaSite) {
        this.socialMediaSite = socialMediaSite;
        addNewSocialMediaSiteCall = SmeApiServiceGenerator.getSmeApiService().submitSocialMediaSite(this.socialMediaSite);

    }

    public void submitSocialMediaSite(DataApi.Callback<SocialMediaSite> apiCallback){
        addNewSocialMediaSiteCall.enqueue(new retrofit2.Callback<SocialMediaSite>() {
            @Override
            public void onResponse(Call<SocialMediaSite> call, Response<SocialMediaSite> response) {
                if(apiCallback != null) {
                    if (response.isSuccessful()) {
                        // Even on success the body can be null if the reply had no content, and
                        // that null goes to onSuccess as is.
                        apiCallback.onSuccess(response.body());
                    } else{
                        // Error statuses are turned into an SmeException built from the parsed
                        // error message.
                        APIError api = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(api.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<SocialMediaSite> call, Throwable t) {
                if (apiCallback != null) apiCallback.onError(new SmeException(t));
            }
        });

    }
}
