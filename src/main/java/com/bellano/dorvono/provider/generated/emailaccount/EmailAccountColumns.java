/*
 * Defines the email_account table's name, content URI and column names for a content provider,
 * plus a check for whether a projection touches any of this table's own columns. Every column name
 * except _ID carries the table name and a double underscore as a prefix, which keeps them distinct
 * from other tables' columns. hasColumns matches either a bare name or a dotted, qualified one.
 */
package com.bellano.dorvono.provider.generated.emailaccount;

import android.net.Uri;
import android.provider.BaseColumns;

/** Table for storing the user's email account information. */
public class EmailAccountColumns implements BaseColumns {
    public static final String TABLE_NAME = "email_account";
    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/" + TABLE_NAME);

    /** Reference to SME account ID (unique identifier for external SME server account) */
    public static final String SME_EMAIL_ACCOUNT_ID = "email_account__sme_email_account_id";

    /** The email address */
    public static final String EMAIL = "email_account__email";

    /** A reference to the account owner ID on SME's server */
    public static final String SME_USER_ID = "email_account__sme_user_id";

    public static final String PERSONAL_STRING = "email_account__personal_string";

    /** The email signature for the given account */
    public static final String EMAIL_SIGNATURE = "email_account__email_signature";

    public static final String IS_PRIMARY = "email_account__is_primary";

    public static final String ENABLED = "email_account__enabled";

    /**
     * Null here means this class supplies no sort order of its own.
     */
    public static final String DEFAULT_ORDER = null;

    /**
     * _ID comes first and the rest follow declaration order.
     */
    public static final String[] ALL_COLUMNS = new String[] {
        _ID,
            SME_EMAIL_ACCOUNT_ID,
            EMAIL,
            SME_USER_ID,
            PERSONAL_STRING,
            EMAIL_SIGNATURE,
            IS_PRIMARY,
            ENABLED
    };

    public static boolean hasColumns(String[] projection) {
        // A null projection stands for all columns, so it counts as a match.
        if (projection == null) return true;
        for (String sc : projection) {
            // The contains test also accepts a qualified name such as
            // "t.email_account__sme_email_account_id", though it matches anywhere in the string,
            // not only at the end.
            if (sc.equals(EmailAccountColumns.SME_EMAIL_ACCOUNT_ID) || sc.contains("." + EmailAccountColumns.SME_EMAIL_ACCOUNT_ID))
                return true;
            if (sc.equals(EmailAccountColumns.EMAIL) || sc.contains("." + EmailAccountColumns.EMAIL))
                return true;
            if (sc.equals(EmailAccountColumns.SME_USER_ID) || sc.contains("." + EmailAccountColumns.SME_USER_ID))
                return true;
            if (sc.equals(EmailAccountColumns.PERSONAL_STRING) || sc.contains("." + EmailAccountColumns.PERSONAL_STRING))
                return true;
            if (sc.equals(EmailAccountColumns.EMAIL_SIGNATURE) || sc.contains("." + EmailAccountColumns.EMAIL_SIGNATURE))
                return true;
            if (sc.equals(EmailAccountColumns.IS_PRIMARY) || sc.contains("." + EmailAccountColumns.IS_PRIMARY))
                return true;
            if (sc.equals(EmailAccountColumns.ENABLED) || sc.contains("." + EmailAccountColumns.ENABLED))
                return true;
        }
        // Reached for an empty array or one naming only other tables' columns; _ID is never
        // tested, so a projection of just _id also returns false.
        return false;
    }

}
