package com.bellano.dorvono.provider.generated.emailproviderprovider;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.BaseModel;

import java.util.Date;

/**
 * Data model for the {@code email_provider_provider} table.
 */
public interface EmailProviderProviderModel extends BaseModel {

    /**
     * Primary key.
     */
    long getId();

    /**
     * Can be {@code null}.
     */
    @Nullable
    String getName();

    long getServerId();

    /**
     * Can be {@code null}.
     */
    @Nullable
    Date getCreatedAt();

    /**
     * Can be {@code null}.
     */
    @Nullable
    Date getUpdatedAt();
}
