/*
 * Reads the current row of a wrapped folder-table Cursor through FolderModel getters, throwing
 * NullPointerException for the three columns the model treats as required (_id, name,
 * folder_level) and returning null for the rest.
 */
package com.bellano.dorvono.provider.generated.folder;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code folder} table.
 */
public class FolderCursor extends AbstractCursor implements FolderModel {
    public FolderCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public long getId() {
        Long res = getLongOrNull(FolderColumns._ID);
        // The check gives a message naming the column; unboxing a null Long into the long return
        // type would otherwise fail without one.
        if (res == null) throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    @Override
    public String getName() {
        String res = getStringOrNull(FolderColumns.NAME);
        // name is required by the model, so a null stored name fails here instead of reaching
        // callers such as FolderBean.copy.
        if (res == null) throw new NullPointerException("The value of 'name' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    @Override
    @Nullable
    public String getFullName() {
        return getStringOrNull(FolderColumns.FULL_NAME);
    }

    @Override
    @Nullable
    public Long getEmailAccountId() {
        return getLongOrNull(FolderColumns.EMAIL_ACCOUNT_ID);
    }

    @Override
    @Nullable
    public Long getEmailAccountServerId() {
        return getLongOrNull(FolderColumns.EMAIL_ACCOUNT_SERVER_ID);
    }

    @Override
    @Nullable
    public Long getParentId() {
        return getLongOrNull(FolderColumns.PARENT_ID);
    }

    @Override
    @Nullable
    public String getParentName() {
        return getStringOrNull(FolderColumns.PARENT_NAME);
    }

    @Override
    public int getFolderLevel() {
        Integer res = getIntegerOrNull(FolderColumns.FOLDER_LEVEL);
        if (res == null) throw new NullPointerException("The value of 'folder_level' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    @Override
    @Nullable
    public String getLastUid() {
        return getStringOrNull(FolderColumns.LAST_UID);
    }

    @Override
    @Nullable
    public FolderType getType() {
        Integer intValue = getIntegerOrNull(FolderColumns.TYPE);
        // A null column gives a null type rather than a default constant.
        if (intValue == null) return null;
        // Inverse of FolderContentValues.putType: a stored 0 yields the first constant, and a
        // number outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException.
        return FolderType.values()[intValue];
    }
}
