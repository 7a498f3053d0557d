package com.bellano.dorvono.network.retrofit;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.network.requests.NewAccessTokenRequest;
import com.bellano.dorvono.utils.AppSettings;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every call to the backend carries: JSON answers and the app's API key
 * (setting {@link #PREF_API_KEY}, by default the app's client id).
 */
public class AddApiHeadersInterceptor implements Interceptor {

    public static final String PREF_API_KEY = "api_key";
    public static final String HEADER_API_KEY = "X-Api-Key";

    @Inject
    AppSettings appSettings;

    public AddApiHeadersInterceptor() {
        SecureMyEmailApplication.getInstance().getDaggerMainComponent().inject(this);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header(HEADER_API_KEY, appSettings.getSetting(PREF_API_KEY, NewAccessTokenRequest.CLIENT_ID))
                .build();
        return chain.proceed(request);
    }
}
