/*
 * Extends the generated SME email account cursor with a validity check on its current row.
 */
package com.bellano.dorvono.provider.custom.tables.smeemailaccount;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.smeemailaccount.SmeEmailAccountCursor;

public class SmeEmailAccountCursorCustom extends SmeEmailAccountCursor {
    public SmeEmailAccountCursorCustom(Cursor cursor) {
        super(cursor);
    }

    /**
     * Reads the current row only, and returns false when email_account__email holds null there.
     */
    public boolean isValid() {
        return (getStringOrNull("email_account__email") != null);
    }
}
