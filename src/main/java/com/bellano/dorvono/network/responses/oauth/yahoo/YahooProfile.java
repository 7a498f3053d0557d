/*
 * Gson fills email, given_name and family_name into these fields. Each getter returns its claim as
 * read, or null when the answer lacks it, so callers must handle missing names or email.
 */
package com.bellano.dorvono.network.responses.oauth.yahoo;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in Yahoo user as Yahoo's OpenID userinfo endpoint returns it.
 */
public class YahooProfile {

    @SerializedName("email")
    protected String email;

    @SerializedName("given_name")
    protected String givenName;

    @SerializedName("family_name")
    protected String familyName;

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }
}
