/*
 * Adapts a raw Cursor to EmailProviderProviderModel, so the row it is positioned on reads through
 * the same getters as a bean, looking each column up by name through the base helpers. Columns the
 * model treats as non-null, _id and server_id, throw NullPointerException naming the column when
 * the stored value is null; the others pass null through.
 */
package com.bellano.dorvono.provider.generated.emailproviderprovider;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

import java.util.Date;

/**
 * Cursor wrapper for the {@code email_provider_provider} table.
 */
public class EmailProviderProviderCursor extends AbstractCursor implements EmailProviderProviderModel {
    public EmailProviderProviderCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    public long getId() {
        Long res = getLongOrNull(EmailProviderProviderColumns._ID);
        // The check must come before the return, whose auto-unboxing of a null Long would
        // otherwise throw a NullPointerException that does not name the column.
        if (res == null)
            throw new NullPointerException(
                    "The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getName() {
        String res = getStringOrNull(EmailProviderProviderColumns.NAME);
        return res;
    }

    public long getServerId() {
        // Same guard as getId, for the other non-null column.
        Long res = getLongOrNull(EmailProviderProviderColumns.SERVER_ID);
        if (res == null)
            throw new NullPointerException(
                    "The value of 'server_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public Date getCreatedAt() {
        Date res = getDateOrNull(EmailProviderProviderColumns.CREATED_AT);
        return res;
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public Date getUpdatedAt() {
        Date res = getDateOrNull(EmailProviderProviderColumns.UPDATED_AT);
        return res;
    }
}
