/*
 * Links one email provider domain to one email provider server by holding their two row ids, plus
 * its own database id. An instance is filled either through the setters or from a custom cursor
 * row. getContentValues turns it back into content values for writing to the provider, and the
 * getters satisfy the generated model interface.
 */
package com.bellano.dorvono.model.unsecureemails;

import com.bellano.dorvono.provider.custom.tables.emailproviderserverdomain.EmailProviderDomainServerCursorCustom;
import com.bellano.dorvono.provider.generated.emailproviderdomainserver.EmailProviderDomainServerContentValues;
import com.bellano.dorvono.provider.generated.emailproviderdomainserver.EmailProviderDomainServerModel;

public class EmailProviderDomainServer implements EmailProviderDomainServerModel {

    /**
     * Database row id. It is changed only by setId and stays 0 otherwise, including after the
     * cursor constructor.
     */
    protected long dbId;

    private long emailProviderDomainId;
    private long emailProviderServerId;

    public EmailProviderDomainServer() {
    }

    /**
     * Copies only the two foreign ids from the cursor's current row. The row id is not read here.
     */
    public EmailProviderDomainServer(EmailProviderDomainServerCursorCustom cursor) {
        emailProviderDomainId = cursor.getEmailProviderDomainId();
        emailProviderServerId = cursor.getEmailProviderServerId();
    }

    /**
     * Puts only the domain and server ids. The row id is left out, so writing these values does
     * not set the id column.
     */
    public EmailProviderDomainServerContentValues getContentValues() {
        EmailProviderDomainServerContentValues contentValues = new EmailProviderDomainServerContentValues();
        contentValues.putEmailProviderDomainId(emailProviderDomainId);
        contentValues.putEmailProviderServerId(emailProviderServerId);
        return contentValues;
    }

    public void setEmailProviderDomainId(long emailProviderDomainId) {
        this.emailProviderDomainId = emailProviderDomainId;
    }

    public void setEmailProviderServerId(long emailProviderServerId) {
        this.emailProviderServerId = emailProviderServerId;
    }

    @Override
    public long getId() {
        return dbId;
    }

    public void setId(long id) {
        dbId = id;
    }

    @Override
    public long getEmailProviderDomainId() {
        return emailProviderDomainId;
    }

    @Override
    public long getEmailProviderServerId() {
        return emailProviderServerId;
    }

}
