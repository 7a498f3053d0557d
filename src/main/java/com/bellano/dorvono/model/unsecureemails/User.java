package com.bellano.dorvono.model.unsecureemails;

import com.google.gson.annotations.SerializedName;

/**
 * A sender, mailbox or recipient of an e-mail kept by the server; the server adds the public key it knows.
 */
public class User {

    @SerializedName("email")
    String email;

    @SerializedName("name")
    String name;

    @SerializedName("public_key")
    String publicKeyContent;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublicKeyContent() {
        return publicKeyContent;
    }
}
