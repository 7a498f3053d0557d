/*
 * Names the email_provider_provider table, its content URI and its five column names, which the
 * cursor, selection and content-values classes use when building queries and reading rows.
 */
package com.bellano.dorvono.provider.generated.emailproviderprovider;

import android.net.Uri;
import android.provider.BaseColumns;

public class EmailProviderProviderColumns implements BaseColumns {

    public static final Uri CONTENT_URI = Uri.parse(
            "content://com.bellano.dorvono.provider/email_provider_provider");

    public static final String TABLE_NAME = "email_provider_provider";

    public static final String _ID = "_id";

    public static final String NAME = "name";

    public static final String SERVER_ID = "server_id";

    public static final String CREATED_AT = "created_at";

    public static final String UPDATED_AT = "updated_at";

    public static final String DEFAULT_ORDER = null;

    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            NAME,
            SERVER_ID,
            CREATED_AT,
            UPDATED_AT
    };

    // @formatter:off
    public static boolean hasColumns(String[] projection) {
        // A null projection means every column, so it counts as containing data columns. Otherwise
        // a match is an exact name or a qualified one such as email_provider_provider.name, and a
        // projection holding only _id returns false.
        if (projection == null) return true;
        for (String c : projection) {
            if (c.equals(NAME) || c.contains("." + NAME)) return true;
            if (c.equals(SERVER_ID) || c.contains("." + SERVER_ID)) return true;
            if (c.equals(CREATED_AT) || c.contains("." + CREATED_AT)) return true;
            if (c.equals(UPDATED_AT) || c.contains("." + UPDATED_AT)) return true;
        }
        return false;
    }
    // @formatter:on
}
