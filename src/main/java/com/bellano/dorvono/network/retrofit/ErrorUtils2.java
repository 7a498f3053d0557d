/*
 * Turns failed backend calls into error objects through two static helpers that keep no state.
 * parseError converts an unsuccessful response's error body with the converter of the shared
 * Retrofit instance, and falls back to a message built from the HTTP status. getSmeException maps
 * a thrown cause to an SmeException and reports unreachable servers as
 * NetworkNotAvailableException.
 */
package com.bellano.dorvono.network.retrofit;

import com.bellano.dorvono.exception.NetworkNotAvailableException;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.APIError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ErrorUtils2 {

    private static final String UNKNOWN_ERROR = "An unknown error has occurred.";

    /**
     * Reads the error body of an unsuccessful response; never returns null: when the body holds no
     * error message the HTTP status stands in for it.
     */
    public static APIError parseError(Response<?> response) {
        APIError error = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            Converter<ResponseBody, APIError> converter =
                    SmeApiServiceGenerator.getRetrofit().responseBodyConverter(APIError.class, new Annotation[0]);
            try {
                error = converter.convert(errorBody);
            } catch (IOException | RuntimeException e) {
                // The failure is logged and swallowed, so a body that is not an API error falls
                // through to the status fallback below.
                Timber.d("Error body of HTTP %d is not an API error: %s", response.code(), e.getMessage());
            }
        }

        if (error == null || error.message() == null) {
            // For example, a 503 with reason "Service Unavailable" and no usable body gives
            // "Service Unavailable (503)". An empty reason phrase gives "HTTP error (503)".
            String status = StringUtils.isNotEmpty(response.message()) ? response.message() : "HTTP error";
            error = new APIError(status + " (" + response.code() + ")");
        }
        return error;
    }

    /**
     * Turns the cause of a failed call into an SmeException with a message for the user.
     */
    public static SmeException getSmeException(Throwable throwable) {
        // Already-mapped errors pass through unchanged and keep their message.
        if (throwable instanceof SmeException) {
            return (SmeException) throwable;
        }
        // SocketTimeoutException is an InterruptedIOException, not a SocketException, so it has to
        // be listed on its own.
        if (throwable instanceof UnknownHostException || throwable instanceof SocketException
                || throwable instanceof SocketTimeoutException) {
            // the server could not be reached
            SmeException smeException = new NetworkNotAvailableException();
            smeException.initCause(throwable);
            return smeException;
        }
        if (throwable != null) {
            // A throwable without a message falls back to toString, which at least names its
            // class.
            String message = throwable.getLocalizedMessage() != null ? throwable.getLocalizedMessage() : throwable.toString();
            return new SmeException(message, throwable);
        }
        // Only a null throwable reaches this point.
        return new SmeException(UNKNOWN_ERROR);
    }
}
