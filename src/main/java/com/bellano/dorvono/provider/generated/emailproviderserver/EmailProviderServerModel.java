package com.bellano.dorvono.provider.generated.emailproviderserver;

import com.bellano.dorvono.provider.generated.base.BaseModel;

import java.util.Date;

public interface EmailProviderServerModel extends BaseModel {

    /**
     * Primary key.
     */
    long getId();

    /**
     * Get the {@code server_id} value.
     */
    long getServerId();

    /**
     * Get the {@code email_provider_provider_server_id} value.
     */
    long getEmailProviderProviderServerId();

    /**
     * Get the {@code server_type} value.
     * Cannot be {@code null}.
     */
    String getServerType();

    /**
     * Get the {@code host} value.
     * Cannot be {@code null}.
     */
    String getHost();

    /**
     * Get the {@code port} value.
     */
    long getPort();

    /**
     * Get the {@code socket_type} value.
     * Cannot be {@code null}.
     */
    String getSocketType();

    /**
     * Get the {@code authentications} value.
     * Cannot be {@code null}.
     */
    String getAuthentications();

    /**
     * Get the {@code usernames} value.
     * Cannot be {@code null}.
     */
    String getUsernames();

    /**
     * Get the {@code created_at} value.
     * Can be {@code null}.
     */
    Date getCreatedAt();

    /**
     * Get the {@code updated_at} value.
     * Can be {@code null}.
     */
    Date getUpdatedAt();
}
