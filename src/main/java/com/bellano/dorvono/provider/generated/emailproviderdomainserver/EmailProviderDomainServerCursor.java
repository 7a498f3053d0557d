/*
 * Wraps a cursor over the email_provider_domain_server table and reads the current row's columns
 * by name through getLongOrNull, returning each as a primitive long. Every getter throws
 * NullPointerException when its column holds null, rather than returning a default.
 */
package com.bellano.dorvono.provider.generated.emailproviderdomainserver;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code email_provider_domain_server} table.
 */
@SuppressWarnings("unused")
public class EmailProviderDomainServerCursor extends AbstractCursor implements EmailProviderDomainServerModel {
    public EmailProviderDomainServerCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    public long getId() {
        Long res = getLongOrNull(EmailProviderDomainServerColumns._ID);
        // Without this check, returning the null Long would still throw on unboxing, but without a
        // message naming the column.
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    public long getEmailProviderDomainId() {
        Long res = getLongOrNull(EmailProviderDomainServerColumns.EMAIL_PROVIDER_DOMAIN_ID);
        if (res == null)
            throw new NullPointerException("The value of 'email_provider_domain_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    public long getEmailProviderServerId() {
        Long res = getLongOrNull(EmailProviderDomainServerColumns.EMAIL_PROVIDER_SERVER_ID);
        if (res == null)
            throw new NullPointerException("The value of 'email_provider_server_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }
}
