/*
 * Fetches the list of social media sites with a Retrofit call that takes no arguments and is
 * created at construction. getSocialMediaSites enqueues it and forwards the parsed
 * SocialMediaSiteList, or an SmeException, to the DataApi callback.
 */
package com.bellano.dorvono.network.requests;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SocialMediaSite.SocialMediaSiteList;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetSocialMediaSitesRequest {

    private Call<SocialMediaSiteList> getSocialMediaSitesCall;

    public GetSocialMediaSitesRequest() {
        getSocialMediaSitesCall = SmeApiServiceGenerator.getSmeApiService().getSocialMediaSites();
    }

    public void getSocialMediaSites(final DataApi.Callback<SocialMediaSiteList> apiCallback) {
        // enqueue returns at once. Retrofit runs the request in the background, and on Android it
        // delivers onResponse and onFailure on the main thread.
        getSocialMediaSitesCall.enqueue(new Callback<SocialMediaSiteList>() {
            @Override
            public void onResponse(Call<SocialMediaSiteList> call, Response<SocialMediaSiteList> response) {
                if (apiCallback != null) {
                    // isSuccessful means an HTTP code from 200 to 299. Anything else, e.g. 404,
                    // takes the error branch.
                    if (response.isSuccessful()) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        APIError error = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<SocialMediaSiteList> call, Throwable t) {
                if (apiCallback != null) {
                    // Network and conversion failures reach the callback as an SmeException that
                    // wraps the Throwable.
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }
}
