package com.bellano.dorvono.provider.generated.emailproviderinstruction;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

import java.util.Date;

/**
 * Cursor wrapper for the {@code email_provider_instruction} table.
 */
public class EmailProviderInstructionCursor extends AbstractCursor implements EmailProviderInstructionModel {
    public EmailProviderInstructionCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Database Id
     * Cannot be {@code null}.
     */
    @NonNull
    public long getId() {
        Long res = getLongOrNull(EmailProviderInstructionColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * ID in the server database
     * Cannot be {@code null}.
     */
    @NonNull
    public long getServerId() {
        Long res = getLongOrNull(EmailProviderInstructionColumns.SERVER_ID);
        if (res == null)
            throw new NullPointerException("The value of 'server_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Email provider ID
     * Cannot be {@code null}.
     */
    @NonNull
    public long getEmailProviderProviderId() {
        Long res = getLongOrNull(EmailProviderInstructionColumns.EMAIL_PROVIDER_PROVIDER_ID);
        if (res == null)
            throw new NullPointerException("The value of 'email_provider_provider_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Device type
     * Can be {@code null}.
     */
    @Nullable
    public String getDeviceType() {
        String res = getStringOrNull(EmailProviderInstructionColumns.DEVICE_TYPE);
        return res;
    }

    /**
     * Server type
     * Can be {@code null}.
     */
    @Nullable
    public String getServerType() {
        String res = getStringOrNull(EmailProviderInstructionColumns.SERVER_TYPE);
        return res;
    }

    /**
     * Content
     * Can be {@code null}.
     */
    @Nullable
    public String getContent() {
        String res = getStringOrNull(EmailProviderInstructionColumns.CONTENT);
        return res;
    }

    /**
     * Record creation date
     * Can be {@code null}.
     */
    @Nullable
    public Date getCreatedAt() {
        Date res = getDateOrNull(EmailProviderInstructionColumns.CREATED_AT);
        return res;
    }

    /**
     * Last update date
     * Can be {@code null}.
     */
    @Nullable
    public Date getUpdatedAt() {
        Date res = getDateOrNull(EmailProviderInstructionColumns.UPDATED_AT);
        return res;
    }
}
