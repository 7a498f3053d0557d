/*
 * Wraps each call in two debug log lines, one before the chain proceeds and one after, and returns
 * the response unchanged.
 */
package com.bellano.dorvono.network;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import timber.log.Timber;

/**
 * Logs each request of the OkHttp 2 client (HttpClientUtil) and the time its response took.
 */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // nanoTime is not affected by wall-clock changes. Dividing by 1e6 gives milliseconds, e.g.
        // 12,345,678 ns is logged as 12.3ms.
        long startTime = System.nanoTime();
        Timber.d("Sending request %s on %s%n%s", request.url(), chain.connection(), request.headers());

        // proceed runs the rest of the chain, network included, so the timing covers the whole
        // exchange. If it throws an IOException, the exception propagates and the second line is
        // not logged.
        Response response = chain.proceed(request);

        long elapsedTime = System.nanoTime() - startTime;
        Timber.d("Received response %d for %s in %.1fms%n%s", response.code(), response.request().url(),
                elapsedTime / 1e6d, response.headers());

        return response;
    }
}
