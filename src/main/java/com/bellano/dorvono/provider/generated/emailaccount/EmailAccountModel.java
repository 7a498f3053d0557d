package com.bellano.dorvono.provider.generated.emailaccount;

import com.bellano.dorvono.provider.generated.base.BaseModel;

/** Table for storing the user's email account information. */
public interface EmailAccountModel extends BaseModel {

    /**
     * Primary key.
     */
    long getId();

    /**
     * Reference to SME account ID (unique identifier for external SME server account)
     * Can be {@code null}.
     */
    Long getSmeEmailAccountId();

    /**
     * The email address
     * Cannot be {@code null}.
     */
    String getEmail();

    /**
     * A reference to the account owner ID on SME's server
     * Can be {@code null}.
     */
    Long getSmeUserId();

    /**
     * Can be {@code null}.
     */
    String getPersonalString();

    /**
     * The email signature for the given account
     * Can be {@code null}.
     */
    String getEmailSignature();

    boolean getIsPrimary();

    /**
     * Can be {@code null}.
     */
    Boolean getEnabled();
}
