package com.bellano.dorvono.provider.generated.installation;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

import java.util.Objects;

/**
 * Cursor wrapper for the {@code installation} table.
 */
public class InstallationCursor extends AbstractCursor implements InstallationModel {
    public InstallationCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    @Override
    public long getId() {
        Long res = getLongOrNull(InstallationColumns._ID);
        Objects.requireNonNull(res,
                "The value of '_id' in the database was null, which is not allowed "
                        + "according to the model definition");
        return res;
    }

    /**
     * Get the {@code device_id} value.
     * Can be {@code null}.
     */
    @Override
    public String getDeviceId() {
        return getStringOrNull(InstallationColumns.DEVICE_ID);
    }

    /**
     * Get the {@code app_identifier} value.
     * Can be {@code null}.
     */
    @Override
    public String getAppIdentifier() {
        return getStringOrNull(InstallationColumns.APP_IDENTIFIER);
    }

    /**
     * Get the {@code app_name} value.
     * Can be {@code null}.
     */
    @Override
    public String getAppName() {
        return getStringOrNull(InstallationColumns.APP_NAME);
    }

    /**
     * Get the {@code app_version} value.
     * Can be {@code null}.
     */
    @Override
    public String getAppVersion() {
        return getStringOrNull(InstallationColumns.APP_VERSION);
    }

    /**
     * Get the {@code device_type} value.
     * Can be {@code null}.
     */
    @Override
    public String getDeviceType() {
        return getStringOrNull(InstallationColumns.DEVICE_TYPE);
    }

    /**
     * Get the {@code device_token} value.
     * Can be {@code null}.
     */
    @Override
    public String getDeviceToken() {
        return getStringOrNull(InstallationColumns.DEVICE_TOKEN);
    }

    /**
     * Get the {@code locale_identifier} value.
     * Can be {@code null}.
     */
    @Override
    public String getLocaleIdentifier() {
        return getStringOrNull(InstallationColumns.LOCALE_IDENTIFIER);
    }

    /**
     * Get the {@code apiVersion} value.
     * Can be {@code null}.
     */
    @Override
    public String getApiversion() {
        return getStringOrNull(InstallationColumns.APIVERSION);
    }

    /**
     * Get the {@code time_zone} value.
     * Can be {@code null}.
     */
    @Override
    public String getTimeZone() {
        return getStringOrNull(InstallationColumns.TIME_ZONE);
    }

    /**
     * Get the {@code channels} value.
     * Can be {@code null}.
     */
    @Override
    public String getChannels() {
        return getStringOrNull(InstallationColumns.CHANNELS);
    }
}
