package com.bellano.dorvono.provider.generated.installation;

import com.bellano.dorvono.provider.generated.base.BaseModel;

/**
 * Model of a row in the {@code installation} table.
 */
public interface InstallationModel extends BaseModel {
    /**
     * Primary key.
     */
    long getId();

    /**
     * Get the device_id value.
     * Can be null.
     */
    String getDeviceId();

    /**
     * Get the app_identifier value.
     * Can be null.
     */
    String getAppIdentifier();

    /**
     * Get the app_name value.
     * Can be null.
     */
    String getAppName();

    /**
     * Get the app_version value.
     * Can be null.
     */
    String getAppVersion();

    /**
     * Get the device_type value.
     * Can be null.
     */
    String getDeviceType();

    /**
     * Get the device_token value.
     * Can be null.
     */
    String getDeviceToken();

    /**
     * Get the locale_identifier value.
     * Can be null.
     */
    String getLocaleIdentifier();

    /**
     * Get the apiVersion value.
     * Can be null.
     */
    String getApiversion();

    /**
     * Get the time_zone value.
     * Can be null.
     */
    String getTimeZone();

    /**
     * Get the channels value.
     * Can be null.
     */
    String getChannels();
}
