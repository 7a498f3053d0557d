package com.bellano.dorvono.provider.generated.subscription;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code subscription} table.
 */
public class SubscriptionCursor extends AbstractCursor implements SubscriptionModel {
    public SubscriptionCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Unique ID for this row.
     * Cannot be {@code null}.
     */
    public long getId() {
        Long res = getLongOrNull(SubscriptionColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public Long getServerId() {
        return getLongOrNull(SubscriptionColumns.SERVER_ID);
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getEmail() {
        return getStringOrNull(SubscriptionColumns.EMAIL);
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getExpiresAt() {
        return getStringOrNull(SubscriptionColumns.EXPIRES_AT);
    }

    /**
     * Cannot be {@code null}.
     */
    public boolean getIsPrimary() {
        Boolean res = getBooleanOrNull(SubscriptionColumns.IS_PRIMARY);
        if (res == null)
            throw new NullPointerException("The value of 'is_primary' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public Integer getMaxEmails() {
        return getIntegerOrNull(SubscriptionColumns.MAX_EMAILS);
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getStatus() {
        return getStringOrNull(SubscriptionColumns.STATUS);
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getFrequency() {
        return getStringOrNull(SubscriptionColumns.FREQUENCY);
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getVendor() {
        return getStringOrNull(SubscriptionColumns.VENDOR);
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getRenewalToken() {
        return getStringOrNull(SubscriptionColumns.RENEWAL_TOKEN);
    }
}
