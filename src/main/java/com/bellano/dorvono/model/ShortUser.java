/*
 * Built field by field through the nested Builder and serialized by Gson under the snake_case
 * names from @SerializedName. build copies the builder's six values into a new instance. Only the
 * password can be read back afterwards.
 */
package com.bellano.dorvono.model;

import com.google.gson.annotations.SerializedName;

/**
 * The sign-up form sent to create an account (POST account).
 */
public class ShortUser {

    @SerializedName("email")
    protected String email;

    @SerializedName("first_name")
    protected String firstName;

    @SerializedName("last_name")
    protected String lastName;

    @SerializedName("password")
    protected String password;

    @SerializedName("referrer")
    protected String referrer;

    @SerializedName("subscription_type")
    protected String subscriptionType;

    /**
     * The constructor is private, so the Builder is the only way to create an instance. Fields not
     * set on the builder stay null, and by default Gson leaves null fields out of the JSON.
     */
    private ShortUser(Builder builder) {
        email = builder.email;
        firstName = builder.firstName;
        lastName = builder.lastName;
        password = builder.password;
        referrer = builder.referrer;
        subscriptionType = builder.subscriptionType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPassword() {
        return password;
    }

    /**
     * Each setter returns the same builder, so calls chain, e.g.
     * newBuilder().email(a).password(p).build(). Setting a value twice keeps the last one.
     */
    public static final class Builder {
        private String email;
        private String firstName;
        private String lastName;
        private String password;
        private String referrer;
        private String subscriptionType;

        private Builder() {
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder firstName(String val) {
            firstName = val;
            return this;
        }

        public Builder lastName(String val) {
            lastName = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public Builder referrer(String val) {
            referrer = val;
            return this;
        }

        public Builder subscriptionType(String val) {
            subscriptionType = val;
            return this;
        }

        /**
         * Takes a snapshot: later calls on the builder do not change a ShortUser that is already
         * built.
         */
        public ShortUser build() {
            return new ShortUser(this);
        }
    }
}
