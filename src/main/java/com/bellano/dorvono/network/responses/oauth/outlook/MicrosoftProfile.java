package com.bellano.dorvono.network.responses.oauth.outlook;

import com.google.gson.annotations.SerializedName;

/**
 * Claims of the payload of a Microsoft id_token (decoded by ChooseAccountTypeFragment).
 */
public class MicrosoftProfile {

    @SerializedName("name")
    protected String name;

    @SerializedName("email")
    protected String email;

    @SerializedName("preferred_username")
    protected String preferredUsername;

    public String getName() {
        return name;
    }

    /**
     * The email claim; accounts without one sign in with their address as preferred_username.
     */
    public String getEmail() {
        return email != null ? email : preferredUsername;
    }
}
