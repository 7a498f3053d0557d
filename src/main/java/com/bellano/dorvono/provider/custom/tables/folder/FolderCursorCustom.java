/*
 * Wraps a raw Cursor in the generated folder cursor by passing it unchanged to the superclass.
 */
package com.bellano.dorvono.provider.custom.tables.folder;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.folder.FolderCursor;

public class FolderCursorCustom extends FolderCursor {
    public FolderCursorCustom(Cursor cursor) {
        super(cursor);
    }


}
