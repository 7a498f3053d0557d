/*
 * Constants naming the sme_user table, its content URI, its columns and the prefixes for joined
 * email account and pgp key columns. hasColumns answers whether a projection asks for any column
 * of this table beyond the id.
 */
package com.bellano.dorvono.provider.generated.smeuser;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 *  Class for containing helpful values and references to work with the generated SME_USER table
 */
@SuppressWarnings({"WeakerAccess", "JavadocReference", "SameReturnValue", "PointlessBooleanExpression"})
public class SmeUserColumns implements BaseColumns {
    
    public static final String TABLE_NAME = "sme_user";

    // SmeEmailAccountColumns uses the same authority with a different path.
    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/sme_user");

    // Null, so using it as a sort order leaves the ordering to the provider.
    public static final String DEFAULT_ORDER = null;

    public static final String _ID = BaseColumns._ID;

    public static final String SME_ID = "sme_id";

    public static final String FIRST_NAME = "first_name";

    public static final String LAST_NAME = "last_name";

    public static final String PRIMARY_EMAIL_ADDRESS = "primary_email_address";

    public static final String AVATAR_FILE_NAME = "avatar_file_name";

    public static final String AVATAR_URL = "avatar_url";

    public static final String MEDIUM_AVATAR_URL = "medium_avatar_url";

    public static final String IS_SME_USER = "is_sme_user";

    public static final String PRIMARY_EMAIL_ID = "primary_email_id";

    /** Prefix for columns of the joined email account */
    public static final String PREFIX_EMAIL_ACCOUNT = "sme_user__email_account";

    public static final String ACTIVE_PUBLIC_KEY_ID = "active_public_key_id";

    /** Prefix for columns of the joined pgp key */
    public static final String PREFIX_PGP_KEY = "sme_user__pgp_key";

    public static final String FULLY_TRUSTED_BY = "fully_trusted_by";

    public static final String PARTIALLY_TRUSTS = "partially_trusts";

    public static final String FULLY_TRUSTS = "fully_trusts";

    // Unlike the other columns, status carries a sme_user__ prefix, and SmeEmailAccountCursor
    // reads it under that name.
    public static final String STATUS = "sme_user__status";

    // The order here fixes the column indexes when this array is used as a projection; _id comes
    // first.
    public static final String[] ALL_COLUMNS = {
            _ID,
            SME_ID,
            FIRST_NAME,
            LAST_NAME,
            PRIMARY_EMAIL_ADDRESS,
            AVATAR_FILE_NAME,
            AVATAR_URL,
            MEDIUM_AVATAR_URL,
            IS_SME_USER,
            PRIMARY_EMAIL_ID,
            ACTIVE_PUBLIC_KEY_ID,
            FULLY_TRUSTED_BY,
            PARTIALLY_TRUSTS,
            FULLY_TRUSTS,
            STATUS
    };

    public static boolean hasColumns(String[] projection) {
        // A null projection means all columns, so it counts as a match.
        if (projection == null) return true;

        // _id is never checked, so a projection holding only _id returns false.
        for (String c : projection) {
            if (c.equals(SME_ID) || c.contains("." + SME_ID)) return true;
            // Each check accepts the bare name or any qualified form with a dot before it; for
            // example sme_user.first_name matches through contains(".first_name").
            if (c.equals(FIRST_NAME) || c.contains("." + FIRST_NAME)) return true;
            if (c.equals(LAST_NAME) || c.contains("." + LAST_NAME)) return true;
            if (c.equals(PRIMARY_EMAIL_ADDRESS) || c.contains("." + PRIMARY_EMAIL_ADDRESS)) return true;
            if (c.equals(AVATAR_FILE_NAME) || c.contains("." + AVATAR_FILE_NAME)) return true;
            if (c.equals(AVATAR_URL) || c.contains("." + AVATAR_URL)) return true;
            if (c.equals(MEDIUM_AVATAR_URL) || c.contains("." + MEDIUM_AVATAR_URL)) return true;
            if (c.equals(IS_SME_USER) || c.contains("." + IS_SME_USER)) return true;
            if (c.equals(PRIMARY_EMAIL_ID) || c.contains("." + PRIMARY_EMAIL_ID)) return true;
            if (c.equals(ACTIVE_PUBLIC_KEY_ID) || c.contains("." + ACTIVE_PUBLIC_KEY_ID)) return true;
            if (c.equals(FULLY_TRUSTED_BY) || c.contains("." + FULLY_TRUSTED_BY)) return true;
            if (c.equals(PARTIALLY_TRUSTS) || c.contains("." + PARTIALLY_TRUSTS)) return true;
            if (c.equals(FULLY_TRUSTS) || c.contains("." + FULLY_TRUSTS)) return true;
            if (c.equals(STATUS) || c.contains("." + STATUS)) return true;
        }

        // Reached only when no entry names a non-id column, and also for an empty array.
        return false;
    }
    
}
