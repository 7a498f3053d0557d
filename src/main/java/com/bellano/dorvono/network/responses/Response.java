package com.bellano.dorvono.network.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Generic body of the backend's plain status answers (forgot password, bug report).
 */
public class Response<T> {

    @SerializedName("message")
    protected String message;

    @SerializedName("data")
    protected T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
