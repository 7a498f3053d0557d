package com.bellano.dorvono.network.responses.oauth.yahoo;

import com.google.gson.annotations.SerializedName;
import com.bellano.dorvono.network.email.YahooAuth;

/**
 * Body of POST /yahoo/token: the backend trades a Yahoo authorization code or refresh token for Yahoo tokens.
 */
public class YahooOAuthRequestBody {

    @SerializedName("grant_type")
    protected String grantType;

    @SerializedName("code")
    protected String code;

    @SerializedName("refresh_token")
    protected String refreshToken;

    public YahooOAuthRequestBody(String grantType, String token) {
        this.grantType = grantType;
        if (YahooAuth.GRANT_TYPE_REFRESH_TOKEN.equals(grantType)) {
            this.refreshToken = token;
        } else {
            this.code = token;
        }
    }
}
