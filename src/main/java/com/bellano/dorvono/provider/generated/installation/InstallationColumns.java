/*
 * Defines the installation table name, its content URI and a constant for each column name, plus
 * the full projection. hasColumns tells whether a projection asks for any non-id installation
 * column. A projection counts if it names a column directly or in qualified form, such as
 * "installation.device_id".
 */
package com.bellano.dorvono.provider.generated.installation;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns of the {@code installation} table.
 */
public class InstallationColumns implements BaseColumns {
    public static final String TABLE_NAME = "installation";
    /**
     * Parsed once when the class loads. InstallationContentValues uses it as its base URI for
     * updates.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/installation");

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String DEVICE_ID = "device_id";

    public static final String APP_IDENTIFIER = "app_identifier";

    public static final String APP_NAME = "app_name";

    public static final String APP_VERSION = "app_version";

    public static final String DEVICE_TYPE = "device_type";

    public static final String DEVICE_TOKEN = "device_token";

    public static final String LOCALE_IDENTIFIER = "locale_identifier";

    /**
     * The stored column name is camel case ("apiVersion"), unlike the snake_case names of the
     * other columns.
     */
    public static final String APIVERSION = "apiVersion";

    public static final String TIME_ZONE = "time_zone";

    public static final String CHANNELS = "channels";

    /**
     * A null sort order passed to a query leaves row order to whatever the provider or database
     * does by default.
     */
    public static final String DEFAULT_ORDER = null;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            DEVICE_ID,
            APP_IDENTIFIER,
            APP_NAME,
            APP_VERSION,
            DEVICE_TYPE,
            DEVICE_TOKEN,
            LOCALE_IDENTIFIER,
            APIVERSION,
            TIME_ZONE,
            CHANNELS
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection means "all columns", so it counts as containing them.
        if (projection == null) return true;
        for (String c : projection) {
            // The contains check also accepts table-qualified names. It matches any string that
            // contains ".device_id", wherever it appears. A null element in the projection throws
            // NullPointerException here.
            if (c.equals(DEVICE_ID) || c.contains("." + DEVICE_ID)) return true;
            if (c.equals(APP_IDENTIFIER) || c.contains("." + APP_IDENTIFIER)) return true;
            if (c.equals(APP_NAME) || c.contains("." + APP_NAME)) return true;
            if (c.equals(APP_VERSION) || c.contains("." + APP_VERSION)) return true;
            if (c.equals(DEVICE_TYPE) || c.contains("." + DEVICE_TYPE)) return true;
            if (c.equals(DEVICE_TOKEN) || c.contains("." + DEVICE_TOKEN)) return true;
            if (c.equals(LOCALE_IDENTIFIER) || c.contains("." + LOCALE_IDENTIFIER)) return true;
            if (c.equals(APIVERSION) || c.contains("." + APIVERSION)) return true;
            if (c.equals(TIME_ZONE) || c.contains("." + TIME_ZONE)) return true;
            if (c.equals(CHANNELS) || c.contains("." + CHANNELS)) return true;
        }
        // Reached for an empty projection, or one listing only "_id", because _ID is not among the
        // checked columns.
        return false;
    }

}
