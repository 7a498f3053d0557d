/*
 * Names the recipient_email table, its content URI, its columns and the prefixes used for joined
 * email and user columns, and checks whether a projection asks for any column of this table
 * besides _ID.
 */
package com.bellano.dorvono.provider.generated.recipientemail;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns for the {@code recipient_email} table.
 */
public class RecipientEmailColumns implements BaseColumns {
    public static final String TABLE_NAME = "recipient_email";
    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    /**
     * Email user id
     */
    public static final String EMAIL_USER_ID = "email_user_id";

    /**
     * Email id
     */
    public static final String EMAIL_ID = "email_id";

    /**
     * Holds the ordinal of a RecipientType rather than its name.
     */
    public static final String RECIPIENTTYPE = "recipientType";

    /**
     * Recipient's public key
     */
    public static final String PUBLIC_KEY_CONTENT = "public_key_content";

    /**
     * Evaluates to recipient_email__email_user.
     */
    public static final String PREFIX_EMAIL_USER = TABLE_NAME + "__" + "email_user";

    public static final String PREFIX_EMAIL = TABLE_NAME + "__" + "email";

    public static final String DEFAULT_ORDER = null;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            EMAIL_USER_ID,
            EMAIL_ID,
            RECIPIENTTYPE,
            PUBLIC_KEY_CONTENT
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection requests every column, so it counts as a match.
        if (projection == null) return true;
        for (String c : projection) {
            // Matches a bare name or a table-qualified one such as recipient_email.email_user_id.
            if (c.equals(EMAIL_USER_ID) || c.contains("." + EMAIL_USER_ID)) return true;
            if (c.equals(EMAIL_ID) || c.contains("." + EMAIL_ID)) return true;
            if (c.equals(RECIPIENTTYPE) || c.contains("." + RECIPIENTTYPE)) return true;
            if (c.equals(PUBLIC_KEY_CONTENT) || c.contains("." + PUBLIC_KEY_CONTENT)) return true;
        }
        // Reached for an empty projection or one naming only _ID or other tables' columns.
        return false;
    }

}
