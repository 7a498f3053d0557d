/*
 * Holds the three forms of error text a backend error body may carry, and message() picks one of
 * them.
 */
package com.bellano.dorvono.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Error body the backend sends with an unsuccessful response, read by
 * {@link com.bellano.dorvono.network.retrofit.ErrorUtils2#parseError(retrofit2.Response)}.
 */
public class APIError {

    @SerializedName("message")
    private String message;

    @SerializedName("error")
    private String error;

    @SerializedName("errors")
    private List<String> errors;

    public APIError() {
    }

    public APIError(String message) {
        this.message = message;
    }

    /**
     * Returns the first non-empty value among message, error and the first errors entry, or null
     * if there is none. For example, a body holding only error "invalid_grant" yields
     * invalid_grant, and an empty errors list yields null.
     */
    public String message() {
        if (StringUtils.isNotEmpty(message)) {
            return message;
        }
        if (StringUtils.isNotEmpty(error)) {
            return error;
        }
        if (errors != null && errors.size() > 0) {
            return errors.get(0);
        }
        return null;
    }
}
