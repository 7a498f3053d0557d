package com.bellano.dorvono.provider.generated.emailproviderserver;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

import java.util.Date;

public class EmailProviderServerContentValues extends AbstractContentValues<EmailProviderServerContentValues> {
    @Override
    protected Uri baseUri() {
        return EmailProviderServerColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, EmailProviderServerSelection where) {
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param context The context to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(Context context, EmailProviderServerSelection where) {
        return context.getContentResolver().update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }
    public EmailProviderServerContentValues putServerId(long value) {
        mContentValues.put(EmailProviderServerColumns.SERVER_ID, value);
        return this;
    }


    public EmailProviderServerContentValues putEmailProviderProviderServerId(long value) {
        mContentValues.put(EmailProviderServerColumns.EMAIL_PROVIDER_PROVIDER_SERVER_ID, value);
        return this;
    }


    public EmailProviderServerContentValues putServerType(String value) {
        if (value == null) {
            throw new IllegalArgumentException("serverType must not be null");
        }
        mContentValues.put(EmailProviderServerColumns.SERVER_TYPE, value);
        return this;
    }


    public EmailProviderServerContentValues putHost(String value) {
        if (value == null) {
            throw new IllegalArgumentException("host must not be null");
        }
        mContentValues.put(EmailProviderServerColumns.HOST, value);
        return this;
    }


    public EmailProviderServerContentValues putPort(long value) {
        mContentValues.put(EmailProviderServerColumns.PORT, value);
        return this;
    }


    public EmailProviderServerContentValues putSocketType(String value) {
        if (value == null) {
            throw new IllegalArgumentException("socketType must not be null");
        }
        mContentValues.put(EmailProviderServerColumns.SOCKET_TYPE, value);
        return this;
    }


    public EmailProviderServerContentValues putAuthentications(String value) {
        if (value == null) {
            throw new IllegalArgumentException("authentications must not be null");
        }
        mContentValues.put(EmailProviderServerColumns.AUTHENTICATIONS, value);
        return this;
    }


    public EmailProviderServerContentValues putUsernames(String value) {
        if (value == null) {
            throw new IllegalArgumentException("usernames must not be null");
        }
        mContentValues.put(EmailProviderServerColumns.USERNAMES, value);
        return this;
    }


    public EmailProviderServerContentValues putCreatedAt(Date value) {
        mContentValues.put(EmailProviderServerColumns.CREATED_AT, value == null ? null : Long.valueOf(value.getTime()));
        return this;
    }

    /**
     * Note that setting a raw long value directly is for advanced use cases. Typically, when setting a value for a date column,
     * you would instead pass a {@link Date} object to {@link #putCreatedAt}.
     */
    public EmailProviderServerContentValues putCreatedAt(Long value) {
        mContentValues.put(EmailProviderServerColumns.CREATED_AT, value);
        return this;
    }

    public EmailProviderServerContentValues putCreatedAtNull() {
        mContentValues.putNull(EmailProviderServerColumns.CREATED_AT);
        return this;
    }
    public EmailProviderServerContentValues putUpdatedAt(Date value) {
        mContentValues.put(EmailProviderServerColumns.UPDATED_AT, value == null ? null : Long.valueOf(value.getTime()));
        return this;
    }

    /**
     * Note that setting a raw long value directly is for advanced use cases. Typically, when setting a value for a date column,
     * you would instead pass a {@link Date} object to {@link #putUpdatedAt}.
     */
    public EmailProviderServerContentValues putUpdatedAt(Long value) {
        mContentValues.put(EmailProviderServerColumns.UPDATED_AT, value);
        return this;
    }

    public EmailProviderServerContentValues putUpdatedAtNull() {
        mContentValues.putNull(EmailProviderServerColumns.UPDATED_AT);
        return this;
    }
}
