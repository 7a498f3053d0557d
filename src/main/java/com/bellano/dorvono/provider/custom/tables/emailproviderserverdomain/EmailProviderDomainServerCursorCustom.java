/*
 * Wraps an Android Cursor in the generated domain-server cursor under a custom type, passing it
 * unchanged to the superclass constructor.
 */
package com.bellano.dorvono.provider.custom.tables.emailproviderserverdomain;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.emailproviderdomainserver.EmailProviderDomainServerCursor;

public class EmailProviderDomainServerCursorCustom extends EmailProviderDomainServerCursor {
    public EmailProviderDomainServerCursorCustom(Cursor cursor) {
        super(cursor);
    }

}
