/*
 * Collects column values for the installation table and writes them through a ContentResolver
 * update against InstallationColumns.CONTENT_URI. Callers chain put calls, each of which returns
 * this, then call one of the update overloads with an optional InstallationSelection. Only columns
 * that were put are written; other columns of the matched rows keep their stored values.
 */
package com.bellano.dorvono.provider.generated.installation;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code installation} table.
 */
public class InstallationContentValues extends AbstractContentValues<InstallationContentValues> {
    /**
     * This is the table URI used to address the update; update calls uri(), not this method
     * directly.
     */
    @Override
    protected Uri baseUri() {
        return InstallationColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, InstallationSelection where) {
        // When where is null, both the selection and the arguments are null, so the update matches
        // every row of the table. The return value is the number of rows the provider reports as
        // changed.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param context The context to use for the update call.
     * @param where   The selection to use (can be {@code null}).
     */
    public int update(Context context, InstallationSelection where) {
        // The resolver is obtained from the given context. After that, this overload behaves the
        // same as the ContentResolver version above.
        ContentResolver contentResolver = context.getContentResolver();
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    public InstallationContentValues putDeviceId(String value) {
        // Putting the same column again replaces the earlier value, since the values are kept per
        // column name.
        mContentValues.put(InstallationColumns.DEVICE_ID, value);
        return this;
    }

    public InstallationContentValues putDeviceIdNull() {
        // Stores an explicit NULL, so the update clears the column. This differs from never
        // putting the column, which leaves the stored value untouched.
        mContentValues.putNull(InstallationColumns.DEVICE_ID);
        return this;
    }

    public InstallationContentValues putAppIdentifier(String value) {
        mContentValues.put(InstallationColumns.APP_IDENTIFIER, value);
        return this;
    }

    public InstallationContentValues putAppIdentifierNull() {
        mContentValues.putNull(InstallationColumns.APP_IDENTIFIER);
        return this;
    }

    public InstallationContentValues putAppName(String value) {
        mContentValues.put(InstallationColumns.APP_NAME, value);
        return this;
    }

    public InstallationContentValues putAppNameNull() {
        mContentValues.putNull(InstallationColumns.APP_NAME);
        return this;
    }

    public InstallationContentValues putAppVersion(String value) {
        mContentValues.put(InstallationColumns.APP_VERSION, value);
        return this;
    }

    public InstallationContentValues putAppVersionNull() {
        mContentValues.putNull(InstallationColumns.APP_VERSION);
        return this;
    }

    public InstallationContentValues putDeviceType(String value) {
        mContentValues.put(InstallationColumns.DEVICE_TYPE, value);
        return this;
    }

    public InstallationContentValues putDeviceTypeNull() {
        mContentValues.putNull(InstallationColumns.DEVICE_TYPE);
        return this;
    }

    public InstallationContentValues putDeviceToken(String value) {
        mContentValues.put(InstallationColumns.DEVICE_TOKEN, value);
        return this;
    }

    public InstallationContentValues putDeviceTokenNull() {
        mContentValues.putNull(InstallationColumns.DEVICE_TOKEN);
        return this;
    }

    public InstallationContentValues putLocaleIdentifier(String value) {
        mContentValues.put(InstallationColumns.LOCALE_IDENTIFIER, value);
        return this;
    }

    public InstallationContentValues putLocaleIdentifierNull() {
        mContentValues.putNull(InstallationColumns.LOCALE_IDENTIFIER);
        return this;
    }

    public InstallationContentValues putApiversion(String value) {
        // The key is InstallationColumns.APIVERSION, the camel-case "apiVersion" column.
        mContentValues.put(InstallationColumns.APIVERSION, value);
        return this;
    }

    public InstallationContentValues putApiversionNull() {
        mContentValues.putNull(InstallationColumns.APIVERSION);
        return this;
    }

    public InstallationContentValues putTimeZone(String value) {
        mContentValues.put(InstallationColumns.TIME_ZONE, value);
        return this;
    }

    public InstallationContentValues putTimeZoneNull() {
        mContentValues.putNull(InstallationColumns.TIME_ZONE);
        return this;
    }

    public InstallationContentValues putChannels(String value) {
        mContentValues.put(InstallationColumns.CHANNELS, value);
        return this;
    }

    public InstallationContentValues putChannelsNull() {
        // Like the other Null variants, this sets the channels column to NULL in every row the
        // update matches.
        mContentValues.putNull(InstallationColumns.CHANNELS);
        return this;
    }
}
