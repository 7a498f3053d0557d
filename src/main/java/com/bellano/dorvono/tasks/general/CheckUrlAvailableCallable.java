package com.bellano.dorvono.tasks.general;

import com.bellano.dorvono.tasks.BaseGeneralCallable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * Whether a web page answers (2xx/3xx to a HEAD request).
 */
public class CheckUrlAvailableCallable extends BaseGeneralCallable<Boolean> {

    private static final int TIMEOUT_MILLIS = 10000;

    private final String url;

    public CheckUrlAvailableCallable(String url) {
        this.url = url;
    }

    @Override
    public Boolean call() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int responseCode = connection.getResponseCode();
            return responseCode >= 200 && responseCode < 400;
        } catch (IOException e) {
            Timber.d("%s is not available: %s", url, e.getMessage());
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
