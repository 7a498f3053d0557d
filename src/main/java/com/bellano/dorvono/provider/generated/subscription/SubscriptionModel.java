package com.bellano.dorvono.provider.generated.subscription;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.BaseModel;

/**
 * Data model for the {@code subscription} table.
 */
public interface SubscriptionModel extends BaseModel {
    /**
     * Get the {@code _id} value.
     */
    long getId();

    /**
     * Get the {@code server_id} value.
     * Can be {@code null}.
     */
    @Nullable
    Long getServerId();

    /**
     * Get the {@code email} value.
     * Can be {@code null}.
     */
    @Nullable
    String getEmail();

    /**
     * Get the {@code expires_at} value.
     * Can be {@code null}.
     */
    @Nullable
    String getExpiresAt();

    /**
     * Get the {@code is_primary} value.
     * Cannot be {@code null}.
     */
    boolean getIsPrimary();

    /**
     * Get the {@code max_emails} value.
     * Can be {@code null}.
     */
    @Nullable
    Integer getMaxEmails();

    /**
     * Get the {@code status} value.
     * Can be {@code null}.
     */
    @Nullable
    String getStatus();

    /**
     * Get the {@code frequency} value.
     * Can be {@code null}.
     */
    @Nullable
    String getFrequency();

    /**
     * Get the {@code vendor} value.
     * Can be {@code null}.
     */
    @Nullable
    String getVendor();

    /**
     * Get the {@code renewal_token} value.
     * Can be {@code null}.
     */
    @Nullable
    String getRenewalToken();
}
