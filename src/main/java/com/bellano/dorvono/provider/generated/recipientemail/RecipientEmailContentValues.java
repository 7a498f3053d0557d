package com.bellano.dorvono.provider.generated.recipientemail;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code recipient_email} table.
 */
public class RecipientEmailContentValues extends AbstractContentValues<RecipientEmailContentValues> {
    @Override
    protected Uri baseUri() {
        return RecipientEmailColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, RecipientEmailSelection where) {
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param context The context to use.
     * @param where   The selection to use (can be {@code null}).
     */
    public int update(Context context, RecipientEmailSelection where) {
        return context.getContentResolver().update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public RecipientEmailContentValues putEmailUserId(long value) {
        mContentValues.put(RecipientEmailColumns.EMAIL_USER_ID, value);
        return this;
    }


    public RecipientEmailContentValues putEmailId(long value) {
        mContentValues.put(RecipientEmailColumns.EMAIL_ID, value);
        return this;
    }


    public RecipientEmailContentValues putRecipienttype(RecipientType value) {
        if (value == null) {
            throw new IllegalArgumentException("recipienttype must not be null");
        }
        mContentValues.put(RecipientEmailColumns.RECIPIENTTYPE, value.ordinal());
        return this;
    }


    public RecipientEmailContentValues putPublicKeyContent(String value) {
        mContentValues.put(RecipientEmailColumns.PUBLIC_KEY_CONTENT, value);
        return this;
    }

    public RecipientEmailContentValues putPublicKeyContentNull() {
        mContentValues.putNull(RecipientEmailColumns.PUBLIC_KEY_CONTENT);
        return this;
    }
}
