/*
 * Wraps an Android Cursor in the generated PGP key cursor by passing it straight to the parent
 * constructor.
 */
package com.bellano.dorvono.provider.custom.tables.pgpkey;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyCursor;

public class PgpKeyCursorCustom extends PgpKeyCursor {
    public PgpKeyCursorCustom (Cursor cursor) {
        super(cursor);
    }
}
