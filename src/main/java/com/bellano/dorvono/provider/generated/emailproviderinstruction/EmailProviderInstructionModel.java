package com.bellano.dorvono.provider.generated.emailproviderinstruction;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.BaseModel;

import java.util.Date;

/**
 * Instructions for configuring the email client on various devices
 */
public interface EmailProviderInstructionModel extends BaseModel{
    /*************************************************************************************************/
    /* DO NOT EDIT - GENERATED FILE                                                                  */
    /*                                                                                               */
    /*************************************************************************************************/

    /**
     * Database Id
     * Required.
     */
    long getId();
    /**
     * ID in the server database
     * Required.
     */
    long getServerId();
    /**
     * Email provider ID
     * Required.
     */
    long getEmailProviderProviderId();
    /**
     * Device type
     * May be null.
     */
    @Nullable
    String getDeviceType();
    /**
     * Server type
     * May be null.
     */
    @Nullable
    String getServerType();
    /**
     * Content
     * May be null.
     */
    @Nullable
    String getContent();
    /**
     * Record creation date
     * May be null.
     */
    @Nullable
    Date getCreatedAt();
    /**
     * Last update date
     * May be null.
     */
    @Nullable
    Date getUpdatedAt();
}
