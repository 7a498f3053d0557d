/*
 * Names the email_settings table, its content URI and its columns as string constants for building
 * projections, selections and content values. ALL_COLUMNS lists all twenty columns in the same
 * order as the bean's fields. hasColumns tests whether a projection asks for any column of this
 * table other than the primary key.
 */
package com.bellano.dorvono.provider.generated.emailsettings;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns of the {@code email_settings} table.
 */
public class EmailSettingsColumns implements BaseColumns {
    public static final String TABLE_NAME = "email_settings";
    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    /**
     * Type: INTEGER
     */
    public static final String EMAIL_ACCOUNT_ID = "email_account_id";

    /**
     * Type: INTEGER
     */
    public static final String SME_INCOMING_ID = "sme_incoming_id";

    /**
     * Type: INTEGER
     */
    public static final String SME_OUTGOING_ID = "sme_outgoing_id";

    /**
     * Type: TEXT
     */
    public static final String EMAIL_ADDRESS = "email_address";

    /**
     * Type: TEXT
     */
    public static final String INCOMING_USERNAME = "incoming_username";

    /**
     * Type: TEXT
     */
    public static final String INCOMING_PASSWORD = "incoming_password";

    /**
     * Type: TEXT
     */
    public static final String INCOMING_SERVER_TYPE = "incoming_server_type";

    /**
     * Type: TEXT
     */
    public static final String INCOMING_SERVER_HOST = "incoming_server_host";

    /**
     * Type: INTEGER
     */
    public static final String INCOMING_SERVER_PORT = "incoming_server_port";

    /**
     * Type: INTEGER (ordinal of {@link SecurityType})
     */
    public static final String INCOMING_SECURITY_TYPE = "incoming_security_type";

    /**
     * Type: TEXT
     */
    public static final String OUTGOING_USERNAME = "outgoing_username";

    /**
     * Type: TEXT
     */
    public static final String OUTGOING_PASSWORD = "outgoing_password";

    /**
     * Type: TEXT
     */
    public static final String OUTGOING_SERVER_TYPE = "outgoing_server_type";

    /**
     * Type: TEXT
     */
    public static final String OUTGOING_SERVER_HOST = "outgoing_server_host";

    /**
     * Type: INTEGER
     */
    public static final String OUTGOING_SERVER_PORT = "outgoing_server_port";

    /**
     * Type: INTEGER (ordinal of {@link SecurityType})
     */
    public static final String OUTGOING_SECURITY_TYPE = "outgoing_security_type";

    /**
     * Type: INTEGER (boolean)
     */
    public static final String IS_AUTHENTICATED = "is_authenticated";

    /**
     * Type: INTEGER (boolean)
     */
    public static final String USE_OAUTH = "use_oauth";

    /**
     * Type: TEXT
     */
    public static final String REFRESH_TOKEN = "refresh_token";

    /**
     * Null, so code that passes this constant as the sort order supplies no ORDER BY clause of its
     * own.
     */
    public static final String DEFAULT_ORDER = null;

    /**
     * Lists _ID first, then the same sequence used by EmailSettingsBean's fields and newInstance's
     * parameters, which keeps the column list and the model in step.
     */
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            EMAIL_ACCOUNT_ID,
            SME_INCOMING_ID,
            SME_OUTGOING_ID,
            EMAIL_ADDRESS,
            INCOMING_USERNAME,
            INCOMING_PASSWORD,
            INCOMING_SERVER_TYPE,
            INCOMING_SERVER_HOST,
            INCOMING_SERVER_PORT,
            INCOMING_SECURITY_TYPE,
            OUTGOING_USERNAME,
            OUTGOING_PASSWORD,
            OUTGOING_SERVER_TYPE,
            OUTGOING_SERVER_HOST,
            OUTGOING_SERVER_PORT,
            OUTGOING_SECURITY_TYPE,
            IS_AUTHENTICATED,
            USE_OAUTH,
            REFRESH_TOKEN
    };

    /**
     * A null projection returns true at once, matching the ContentResolver convention that null
     * selects every column. Otherwise the loop stops at the first entry that matches, and an empty
     * array returns false.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        // An entry matches when it equals a column name or contains that name with a leading dot,
        // which catches a table-qualified form. For example, "email_settings.use_oauth" fails the
        // equals test for use_oauth but contains ".use_oauth", so the method returns true.
        for (String c : projection) {
            // _ID is not in this chain, so a projection holding only "_id" passes through every
            // test and returns false.
            if (c.equals(EMAIL_ACCOUNT_ID) || c.contains("." + EMAIL_ACCOUNT_ID)) return true;
            if (c.equals(SME_INCOMING_ID) || c.contains("." + SME_INCOMING_ID)) return true;
            if (c.equals(SME_OUTGOING_ID) || c.contains("." + SME_OUTGOING_ID)) return true;
            if (c.equals(EMAIL_ADDRESS) || c.contains("." + EMAIL_ADDRESS)) return true;
            if (c.equals(INCOMING_USERNAME) || c.contains("." + INCOMING_USERNAME)) return true;
            if (c.equals(INCOMING_PASSWORD) || c.contains("." + INCOMING_PASSWORD)) return true;
            if (c.equals(INCOMING_SERVER_TYPE) || c.contains("." + INCOMING_SERVER_TYPE)) return true;
            if (c.equals(INCOMING_SERVER_HOST) || c.contains("." + INCOMING_SERVER_HOST)) return true;
            if (c.equals(INCOMING_SERVER_PORT) || c.contains("." + INCOMING_SERVER_PORT)) return true;
            if (c.equals(INCOMING_SECURITY_TYPE) || c.contains("." + INCOMING_SECURITY_TYPE)) return true;
            if (c.equals(OUTGOING_USERNAME) || c.contains("." + OUTGOING_USERNAME)) return true;
            if (c.equals(OUTGOING_PASSWORD) || c.contains("." + OUTGOING_PASSWORD)) return true;
            if (c.equals(OUTGOING_SERVER_TYPE) || c.contains("." + OUTGOING_SERVER_TYPE)) return true;
            if (c.equals(OUTGOING_SERVER_HOST) || c.contains("." + OUTGOING_SERVER_HOST)) return true;
            if (c.equals(OUTGOING_SERVER_PORT) || c.contains("." + OUTGOING_SERVER_PORT)) return true;
            if (c.equals(OUTGOING_SECURITY_TYPE) || c.contains("." + OUTGOING_SECURITY_TYPE)) return true;
            if (c.equals(IS_AUTHENTICATED) || c.contains("." + IS_AUTHENTICATED)) return true;
            if (c.equals(USE_OAUTH) || c.contains("." + USE_OAUTH)) return true;
            if (c.equals(REFRESH_TOKEN) || c.contains("." + REFRESH_TOKEN)) return true;
        }
        // Reached only when the projection is non-null and no entry named any non-key column of
        // this table.
        return false;
    }

}
