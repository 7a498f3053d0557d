package com.bellano.dorvono.provider.generated.recipientemail;

import com.bellano.dorvono.provider.generated.base.BaseModel;

/**
 * A RecipientEmail represents a record that intersects an email and a user in a to, cc, bcc or from field
 */
public interface RecipientEmailModel extends BaseModel {

    /**
     * Primary key.
     */
    long getId();

    /**
     * Email user id
     */
    long getEmailUserId();

    /**
     * Email id
     */
    long getEmailId();

    /**
     * Cannot be {@code null}.
     */
    RecipientType getRecipienttype();

    /**
     * Recipient's public key
     * Can be {@code null}.
     */
    String getPublicKeyContent();
}
