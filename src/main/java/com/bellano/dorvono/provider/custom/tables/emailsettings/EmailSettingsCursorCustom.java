/*
 * Wraps a raw Cursor in the generated email-settings cursor by passing it to the superclass
 * unchanged.
 */
package com.bellano.dorvono.provider.custom.tables.emailsettings;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsCursor;

public class EmailSettingsCursorCustom extends EmailSettingsCursor{
    public EmailSettingsCursorCustom(Cursor cursor) {
        super(cursor);
    }
}
