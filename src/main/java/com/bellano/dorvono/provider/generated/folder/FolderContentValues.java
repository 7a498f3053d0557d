/*
 * Collects column values for inserts into and updates of the folder table, each put method writing
 * one FolderColumns key into the inherited mContentValues and returning this for chaining. update
 * sends the collected values to CONTENT_URI, optionally narrowed by a FolderSelection's clause and
 * arguments. Nullable columns get both a put method and a putXNull method; name and folder_level,
 * non-null in the model, have no null variant.
 */
package com.bellano.dorvono.provider.generated.folder;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code folder} table.
 */
public class FolderContentValues extends AbstractContentValues<FolderContentValues> {
    @Override
    protected Uri baseUri() {
        return FolderColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, @Nullable FolderSelection where) {
        // A null where passes null for both selection and arguments, so no filter is added here;
        // the returned int is the row count the resolver reports as updated.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param context The context to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(Context context, @Nullable FolderSelection where) {
        // Same as the ContentResolver overload, taking the resolver from the context first.
        return context.getContentResolver().update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public FolderContentValues putName(String value) {
        // There is no putNameNull; rejecting null here keeps stored names in line with
        // FolderCursor.getName, which throws on a null name.
        if (value == null) throw new IllegalArgumentException("name must not be null");
        mContentValues.put(FolderColumns.NAME, value);
        return this;
    }

    public FolderContentValues putFullName(@Nullable String value) {
        mContentValues.put(FolderColumns.FULL_NAME, value);
        return this;
    }

    public FolderContentValues putFullNameNull() {
        mContentValues.putNull(FolderColumns.FULL_NAME);
        return this;
    }

    public FolderContentValues putEmailAccountId(@Nullable Long value) {
        mContentValues.put(FolderColumns.EMAIL_ACCOUNT_ID, value);
        return this;
    }

    public FolderContentValues putEmailAccountIdNull() {
        mContentValues.putNull(FolderColumns.EMAIL_ACCOUNT_ID);
        return this;
    }

    public FolderContentValues putEmailAccountServerId(@Nullable Long value) {
        mContentValues.put(FolderColumns.EMAIL_ACCOUNT_SERVER_ID, value);
        return this;
    }

    public FolderContentValues putEmailAccountServerIdNull() {
        mContentValues.putNull(FolderColumns.EMAIL_ACCOUNT_SERVER_ID);
        return this;
    }

    public FolderContentValues putParentId(@Nullable Long value) {
        mContentValues.put(FolderColumns.PARENT_ID, value);
        return this;
    }

    public FolderContentValues putParentIdNull() {
        mContentValues.putNull(FolderColumns.PARENT_ID);
        return this;
    }

    public FolderContentValues putParentName(@Nullable String value) {
        mContentValues.put(FolderColumns.PARENT_NAME, value);
        return this;
    }

    public FolderContentValues putParentNameNull() {
        mContentValues.putNull(FolderColumns.PARENT_NAME);
        return this;
    }

    /**
     * Takes a primitive int, so folder_level can only be set to a number through this class, never
     * cleared.
     */
    public FolderContentValues putFolderLevel(int value) {
        mContentValues.put(FolderColumns.FOLDER_LEVEL, value);
        return this;
    }

    public FolderContentValues putLastUid(@Nullable String value) {
        mContentValues.put(FolderColumns.LAST_UID, value);
        return this;
    }

    public FolderContentValues putLastUidNull() {
        mContentValues.putNull(FolderColumns.LAST_UID);
        return this;
    }

    public FolderContentValues putType(@Nullable FolderType value) {
        // Stores the enum's ordinal, not its name: the third constant is written as 2, and
        // FolderCursor.getType maps 2 back through FolderType.values(), so reordering the enum
        // constants changes what existing rows mean.
        mContentValues.put(FolderColumns.TYPE, value == null ? null : value.ordinal());
        return this;
    }

    public FolderContentValues putTypeNull() {
        mContentValues.putNull(FolderColumns.TYPE);
        return this;
    }
}
