package com.bellano.dorvono.provider.generated.emailproviderdomainserver;

import com.bellano.dorvono.provider.generated.base.BaseModel;

/**
 * Data model for the {@code email_provider_domain_server} table.
 */
public interface EmailProviderDomainServerModel extends BaseModel {

    /**
     * Primary key.
     */
    long getId();

    /**
     * Get the {@code email_provider_domain_id} value.
     * Cannot be {@code null}.
     */
    long getEmailProviderDomainId();

    /**
     * Get the {@code email_provider_server_id} value.
     * Cannot be {@code null}.
     */
    long getEmailProviderServerId();
}
