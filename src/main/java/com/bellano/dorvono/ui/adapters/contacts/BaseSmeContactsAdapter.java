package com.bellano.dorvono.ui.adapters.contacts;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;

/**
 * Adapter of the contact pages (BaseContactsPagerFragment): friendship rows of the current user.
 */
public abstract class BaseSmeContactsAdapter extends BaseContactsAdapter {

    public BaseSmeContactsAdapter(Context context, int layout, Cursor c) {
        super(context, layout, c);
    }

    /**
     * @return the row at the position as a FriendshipCursorCustom of its own, already on that row, or null;
     * the caller may close it (the pages do) without touching the adapter's cursor
     */
    @Override
    public Object getItem(int position) {
        Cursor cursor = getCursor();
        if (cursor == null || !cursor.moveToPosition(position)) {
            return null;
        }
        String[] columns = cursor.getColumnNames();
        Object[] values = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_INTEGER:
                    values[i] = cursor.getLong(i);
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    values[i] = cursor.getDouble(i);
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    values[i] = cursor.getString(i);
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    values[i] = cursor.getBlob(i);
                    break;
                default:
                    values[i] = null;
                    break;
            }
        }
        MatrixCursor row = new MatrixCursor(columns, 1);
        row.addRow(values);
        FriendshipCursorCustom item = new FriendshipCursorCustom(row);
        item.moveToFirst();
        return item;
    }
}
