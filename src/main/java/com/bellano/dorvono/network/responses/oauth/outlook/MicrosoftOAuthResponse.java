/*
 * Gson maps the access_token, refresh_token and id_token keys onto these fields. Each getter
 * returns its string unchanged, or null when the answer lacked that key.
 */
package com.bellano.dorvono.network.responses.oauth.outlook;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of Microsoft's token endpoint (common/oauth2/v2.0/token).
 */
public class MicrosoftOAuthResponse {

    @SerializedName("access_token")
    protected String accessToken;

    @SerializedName("refresh_token")
    protected String refreshToken;

    @SerializedName("id_token")
    protected String idToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
