package com.bellano.dorvono.provider.generated.emailproviderinstruction;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

import java.util.Date;

/**
 * Content values wrapper for the {@code email_provider_instruction} table.
 */
public class EmailProviderInstructionContentValues extends AbstractContentValues<EmailProviderInstructionContentValues> {
    @Override
    protected Uri baseUri() {
        return EmailProviderInstructionColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, @Nullable EmailProviderInstructionSelection where) {
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param context The context to use.
     * @param where   The selection to use (can be {@code null}).
     */
    public int update(Context context, @Nullable EmailProviderInstructionSelection where) {
        return context.getContentResolver().update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * ID in the server database
     */
    public EmailProviderInstructionContentValues putServerId(long value) {
        mContentValues.put(EmailProviderInstructionColumns.SERVER_ID, value);
        return this;
    }


    /**
     * Email provider ID
     */
    public EmailProviderInstructionContentValues putEmailProviderProviderId(long value) {
        mContentValues.put(EmailProviderInstructionColumns.EMAIL_PROVIDER_PROVIDER_ID, value);
        return this;
    }


    /**
     * Device type
     */
    public EmailProviderInstructionContentValues putDeviceType(@Nullable String value) {
        mContentValues.put(EmailProviderInstructionColumns.DEVICE_TYPE, value);
        return this;
    }

    public EmailProviderInstructionContentValues putDeviceTypeNull() {
        mContentValues.putNull(EmailProviderInstructionColumns.DEVICE_TYPE);
        return this;
    }

    /**
     * Server type
     */
    public EmailProviderInstructionContentValues putServerType(@Nullable String value) {
        mContentValues.put(EmailProviderInstructionColumns.SERVER_TYPE, value);
        return this;
    }

    public EmailProviderInstructionContentValues putServerTypeNull() {
        mContentValues.putNull(EmailProviderInstructionColumns.SERVER_TYPE);
        return this;
    }

    /**
     * Content
     */
    public EmailProviderInstructionContentValues putContent(@Nullable String value) {
        mContentValues.put(EmailProviderInstructionColumns.CONTENT, value);
        return this;
    }

    public EmailProviderInstructionContentValues putContentNull() {
        mContentValues.putNull(EmailProviderInstructionColumns.CONTENT);
        return this;
    }

    /**
     * Record creation date
     */
    public EmailProviderInstructionContentValues putCreatedAt(@Nullable Date value) {
        mContentValues.put(EmailProviderInstructionColumns.CREATED_AT, value == null ? null : value.getTime());
        return this;
    }

    public EmailProviderInstructionContentValues putCreatedAtNull() {
        mContentValues.putNull(EmailProviderInstructionColumns.CREATED_AT);
        return this;
    }

    public EmailProviderInstructionContentValues putCreatedAt(Long dateAsLong) {
        mContentValues.put(EmailProviderInstructionColumns.CREATED_AT, dateAsLong);
        return this;
    }

    /**
     * Last update date
     */
    public EmailProviderInstructionContentValues putUpdatedAt(@Nullable Date value) {
        mContentValues.put(EmailProviderInstructionColumns.UPDATED_AT, value == null ? null : value.getTime());
        return this;
    }

    public EmailProviderInstructionContentValues putUpdatedAtNull() {
        mContentValues.putNull(EmailProviderInstructionColumns.UPDATED_AT);
        return this;
    }

    public EmailProviderInstructionContentValues putUpdatedAt(Long dateAsLong) {
        mContentValues.put(EmailProviderInstructionColumns.UPDATED_AT, dateAsLong);
        return this;
    }

}
