/*
 * Gson model of a token response: access_token and refresh_token from the JSON are stored in the
 * two fields and read through the getters.
 */
package com.bellano.dorvono.network.responses;

import com.google.gson.annotations.SerializedName;

public class AccessToken {

    @SerializedName("access_token")
    protected String accessToken;

    @SerializedName("refresh_token")
    protected String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
