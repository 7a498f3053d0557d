package com.bellano.dorvono.provider.generated.emailuser;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code email_user} table.
 */
public class EmailUserContentValues extends AbstractContentValues<EmailUserContentValues> {
    @Override
    protected Uri baseUri() {
        return EmailUserColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, @Nullable EmailUserSelection where) {
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param context The context to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(Context context, @Nullable EmailUserSelection where) {
        return context.getContentResolver().update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public EmailUserContentValues putEmailAddress(@Nullable String value) {
        mContentValues.put(EmailUserColumns.EMAIL_ADDRESS, value);
        return this;
    }

    public EmailUserContentValues putEmailAddressNull() {
        mContentValues.putNull(EmailUserColumns.EMAIL_ADDRESS);
        return this;
    }

    public EmailUserContentValues putPersonalString(@Nullable String value) {
        mContentValues.put(EmailUserColumns.PERSONAL_STRING, value);
        return this;
    }

    public EmailUserContentValues putPersonalStringNull() {
        mContentValues.putNull(EmailUserColumns.PERSONAL_STRING);
        return this;
    }
}
