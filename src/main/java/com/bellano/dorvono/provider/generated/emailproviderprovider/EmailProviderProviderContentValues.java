package com.bellano.dorvono.provider.generated.emailproviderprovider;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

import java.util.Date;

/**
 * Content values wrapper for the {@code email_provider_provider} table.
 */
public class EmailProviderProviderContentValues extends AbstractContentValues<EmailProviderProviderContentValues> {
    @Override
    protected Uri baseUri() {
        return EmailProviderProviderColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, @Nullable EmailProviderProviderSelection where) {
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param context The context to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(Context context, @Nullable EmailProviderProviderSelection where) {
        return context.getContentResolver().update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public EmailProviderProviderContentValues putName(@Nullable String value) {
        mContentValues.put(EmailProviderProviderColumns.NAME, value);
        return this;
    }

    public EmailProviderProviderContentValues putNameNull() {
        mContentValues.putNull(EmailProviderProviderColumns.NAME);
        return this;
    }

    public EmailProviderProviderContentValues putServerId(long value) {
        mContentValues.put(EmailProviderProviderColumns.SERVER_ID, value);
        return this;
    }

    public EmailProviderProviderContentValues putCreatedAt(@Nullable Date value) {
        mContentValues.put(EmailProviderProviderColumns.CREATED_AT, value == null ? null : value.getTime());
        return this;
    }

    public EmailProviderProviderContentValues putCreatedAtNull() {
        mContentValues.putNull(EmailProviderProviderColumns.CREATED_AT);
        return this;
    }

    public EmailProviderProviderContentValues putCreatedAt(@Nullable Long value) {
        mContentValues.put(EmailProviderProviderColumns.CREATED_AT, value);
        return this;
    }

    public EmailProviderProviderContentValues putUpdatedAt(@Nullable Date value) {
        mContentValues.put(EmailProviderProviderColumns.UPDATED_AT, value == null ? null : value.getTime());
        return this;
    }

    public EmailProviderProviderContentValues putUpdatedAtNull() {
        mContentValues.putNull(EmailProviderProviderColumns.UPDATED_AT);
        return this;
    }

    public EmailProviderProviderContentValues putUpdatedAt(@Nullable Long value) {
        mContentValues.put(EmailProviderProviderColumns.UPDATED_AT, value);
        return this;
    }
}
