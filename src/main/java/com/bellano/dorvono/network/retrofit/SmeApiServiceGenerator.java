package com.bellano.dorvono.network.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.utils.DateUtil;

import java.util.Date;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * Builds the Retrofit services of the product's backend. The backend's base URL is the setting
 * {@link #PREF_API_BASE_URL} (default: the string resource api_base_url); the Retrofit instance is
 * built on first use and built again whenever that setting has changed (or the application whose
 * component injected its interceptors is another one).
 */
public class SmeApiServiceGenerator {

    public static final String PREF_API_BASE_URL = "api_base_url";

    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateUtil.GmtDateTypeAdapter())
            .create();

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;
    private static SecureMyEmailApplication retrofitApplication;

    public static WitopiaApiService2 getSmeApiService() {
        return createService(WitopiaApiService2.class);
    }

    public static <S> S createService(Class<S> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

    /**
     * A service on another host (the mail providers' OAuth endpoints): no backend headers nor backend token.
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .callbackExecutor(new MainThreadExecutor())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(serviceClass);
    }

    public static synchronized Retrofit getRetrofit() {
        SecureMyEmailApplication application = SecureMyEmailApplication.getInstance();
        String baseUrl = getBaseUrl();
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl) || application != retrofitApplication) {
            Timber.d("Backend base URL: %s", baseUrl);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new AddApiHeadersInterceptor())
                    .addInterceptor(new OAuthInterceptorNew())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(new MainThreadExecutor())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            retrofitBaseUrl = baseUrl;
            retrofitApplication = application;
        }
        return retrofit;
    }

    public static String getBaseUrl() {
        SecureMyEmailApplication app = SecureMyEmailApplication.getInstance();
        return app.getAppSettings().getSetting(PREF_API_BASE_URL, app.getString(R.string.api_base_url));
    }

    /**
     * Delivers the callbacks on the main thread, as Retrofit does on a device.
     */
    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    }
}
