/*
 * Names the subscription table, its content URI and its columns for use in queries, projections
 * and ContentValues keys. hasColumns scans a projection for any of these column names other than
 * _id, and a null projection counts as all columns.
 */
package com.bellano.dorvono.provider.generated.subscription;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns for the {@code subscription} table.
 */
public class SubscriptionColumns implements BaseColumns {
    public static final String TABLE_NAME = "subscription";
    /**
     * SubscriptionContentValues.baseUri returns this URI, so updates built there target this
     * table.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/subscription");

    /**
     * Unique ID for this row.
     * @see android.provider.BaseColumns#_ID
     */
    public static final String _ID = BaseColumns._ID;
    public static final String SERVER_ID = "server_id";
    public static final String EMAIL = "email";
    public static final String EXPIRES_AT = "expires_at";
    public static final String IS_PRIMARY = "is_primary";
    public static final String MAX_EMAILS = "max_emails";
    public static final String STATUS = "status";
    public static final String FREQUENCY = "frequency";
    public static final String VENDOR = "vendor";
    public static final String RENEWAL_TOKEN = "renewal_token";

    public static final String DEFAULT_ORDER = null;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            SERVER_ID,
            EMAIL,
            EXPIRES_AT,
            IS_PRIMARY,
            MAX_EMAILS,
            STATUS,
            FREQUENCY,
            VENDOR,
            RENEWAL_TOKEN
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection asks for every column, so it necessarily includes this table's
        // columns.
        if (projection == null) return true;
        for (String c : projection) {
            // Matches a bare name such as server_id or a qualified one such as
            // subscription.server_id; _id is never tested, so a projection holding only _id yields
            // false.
            if (c.equals(SERVER_ID) || c.contains("." + SERVER_ID)) return true;
            if (c.equals(EMAIL) || c.contains("." + EMAIL)) return true;
            if (c.equals(EXPIRES_AT) || c.contains("." + EXPIRES_AT)) return true;
            if (c.equals(IS_PRIMARY) || c.contains("." + IS_PRIMARY)) return true;
            if (c.equals(MAX_EMAILS) || c.contains("." + MAX_EMAILS)) return true;
            if (c.equals(STATUS) || c.contains("." + STATUS)) return true;
            if (c.equals(FREQUENCY) || c.contains("." + FREQUENCY)) return true;
            if (c.equals(VENDOR) || c.contains("." + VENDOR)) return true;
            if (c.equals(RENEWAL_TOKEN) || c.contains("." + RENEWAL_TOKEN)) return true;
        }
        // Reached for an empty projection or one holding only names outside this list.
        return false;
    }

}
