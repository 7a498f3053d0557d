/*
 * Holds one recipient row that ties an email id to an email user id, with a RecipientType and
 * public key content, and exposes it through the RecipientEmailModel getters. getContentValues
 * copies those four fields into a RecipientEmailContentValues for storage. dbId is left out of it,
 * so the database id is only set through setId.
 */
package com.bellano.dorvono.model;

import com.bellano.dorvono.provider.generated.recipientemail.RecipientEmailContentValues;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientEmailModel;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientType;

public class RecipientEmail implements RecipientEmailModel {
    protected long dbId;
    private long emailUserId;
    private long emailId;
    private RecipientType recipientType;
    private String publicKeyCOntent;

    /**
     * Each put copies the field's current value, so a recipientType or publicKeyCOntent that was
     * never set is passed on as null. Call the setters before this method.
     */
    public RecipientEmailContentValues getContentValues() {
        RecipientEmailContentValues contentValues = new RecipientEmailContentValues();
        contentValues.putEmailId(emailId);
        contentValues.putEmailUserId(emailUserId);
        contentValues.putRecipienttype(recipientType);
        contentValues.putPublicKeyContent(publicKeyCOntent);

        return contentValues;
    }

    @Override
    public long getId() {
        return dbId;
    }

    public void setId(long id) {
        dbId = id;
    }

    @Override
    public long getEmailUserId() {
        return emailUserId;
    }

    public void setEmailUserId(long emailUserId) {
        this.emailUserId = emailUserId;
    }

    @Override
    public long getEmailId() {
        return emailId;
    }

    public void setEmailId(long emailId) {
        this.emailId = emailId;
    }

    @Override
    public RecipientType getRecipienttype() {
        return recipientType;
    }

    public void setRecipientType(RecipientType type) {
        recipientType = type;
    }

    @Override
    public String getPublicKeyContent() {

        return publicKeyCOntent;

    }

    public void setPublicKeyCOntent(String publicKeyCOntent) {
        this.publicKeyCOntent = publicKeyCOntent;
    }
}
