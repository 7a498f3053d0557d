/*
 * Builds a new OkHttpClient whose requests all pass through a LoggingInterceptor.
 */
package dorvono.utils;

import android.app.Application;

import com.bellano.dorvono.network.LoggingInterceptor;
import com.squareup.okhttp.OkHttpClient;

public class HttpClientUtil  {
   public static OkHttpClient createOkHttpClient(Application application) {
        final OkHttpClient client = new OkHttpClient();

        // Registered as an application interceptor, so it sees each call once.
        client.interceptors().add(new LoggingInterceptor());

        return client;
    }
}
