package com.bellano.dorvono.provider.generated.smeemailaccount;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 *  Class for containing helpful values and references to work with the generated SME_EMAIL_ACCOUNT table
 */
@SuppressWarnings({"WeakerAccess", "JavadocReference", "SameReturnValue", "PointlessBooleanExpression"})
public class SmeEmailAccountColumns implements BaseColumns {
    
    public static final String TABLE_NAME = "sme_email_account";

    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/sme_email_account");

    public static final String DEFAULT_ORDER = null;

    public static final String _ID = BaseColumns._ID;

    public static final String EMAIL_ACCOUNT_ID = "email_account_id";

    /** Prefix for columns of the joined email account */
    public static final String PREFIX_EMAIL_ACCOUNT = "sme_email_account__email_account";

    public static final String SME_USER_ID = "sme_email_account__sme_user_id";

    /** Prefix for columns of the joined sme user */
    public static final String PREFIX_SME_USER = "sme_email_account__sme_user";

    public static final String[] ALL_COLUMNS = {
            _ID,
            EMAIL_ACCOUNT_ID,
            SME_USER_ID
    };

    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;

        for (String c : projection) {
            if (c.equals(EMAIL_ACCOUNT_ID) || c.contains("." + EMAIL_ACCOUNT_ID)) return true;
            if (c.equals(SME_USER_ID) || c.contains("." + SME_USER_ID)) return true;
        }

        return false;
    }
    
}
