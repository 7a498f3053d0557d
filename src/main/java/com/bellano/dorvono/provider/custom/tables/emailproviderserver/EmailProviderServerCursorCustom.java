/*
 * Wraps an Android Cursor in the generated server cursor type under a custom class. The
 * constructor hands the cursor straight to the superclass and adds no behavior.
 */
package com.bellano.dorvono.provider.custom.tables.emailproviderserver;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.emailproviderserver.EmailProviderServerCursor;

public class EmailProviderServerCursorCustom extends EmailProviderServerCursor {
    public EmailProviderServerCursorCustom(Cursor cursor) {
        super(cursor);
    }
}
