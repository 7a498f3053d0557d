/*
 * Wraps a raw Cursor in the generated email-user cursor under a custom type, with no added
 * accessors.
 */
package com.bellano.dorvono.provider.custom.tables.emailuser;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.emailuser.EmailUserCursor;

public class EmailUserCursorCustom extends EmailUserCursor {
    public EmailUserCursorCustom(Cursor cursor) {
        super(cursor);
    }


}
