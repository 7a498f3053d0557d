/*
 * Defines the email_user table's name, content URI and column names, and hasColumns checks whether
 * a query projection requests either of its two data columns, where a null projection counts as
 * requesting all.
 */
package com.bellano.dorvono.provider.generated.emailuser;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns for the {@code email_user} table.
 */
public class EmailUserColumns implements BaseColumns {
    public static final String TABLE_NAME = "email_user";
    /**
     * Built from the provider authority plus TABLE_NAME; selections and content values for this
     * table send their requests to this URI.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String EMAIL_ADDRESS = "email_user__email_address";

    public static final String PERSONAL_STRING = "email_user__personal_string";

    public static final String DEFAULT_ORDER = null;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            EMAIL_ADDRESS,
            PERSONAL_STRING
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (c.equals(EMAIL_ADDRESS) || c.contains("." + EMAIL_ADDRESS)) return true;
            if (c.equals(PERSONAL_STRING) || c.contains("." + PERSONAL_STRING)) return true;
        }
        return false;
    }

}
