/*
 * Gson response saying whether a key exists; exists() returns null when the JSON omits the field.
 */
package com.bellano.dorvono.network.responses;

import com.google.gson.annotations.SerializedName;

public class KeyExistsResponse {

    @SerializedName("exists")
    protected Boolean exists;

    public Boolean exists() {
        return exists;
    }
}
