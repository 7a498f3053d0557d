/*
 * Defines the names used to address the pgp_key table through the provider: the table name, its
 * content URI and one constant per column. ALL_COLUMNS lists those columns in the same order in
 * which PgpKeyBean declares its fields. hasColumns reports whether a projection names any of these
 * columns other than _id.
 */
package com.bellano.dorvono.provider.generated.pgpkey;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns for the {@code pgp_key} table.
 */
 
@SuppressWarnings("unused")
public class PgpKeyColumns implements BaseColumns {
    public static final String TABLE_NAME = "pgp_key";
    /**
     * Joins the provider authority with TABLE_NAME, so renaming the table also changes this URI.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/" + TABLE_NAME);

    /**
     * Auto-generated primary key.
     */
    public static final String _ID = BaseColumns._ID;

    /**
     * This column, EMAIL and EXPIRES_AT carry a pgp_key__ prefix in their stored names, while the
     * rest use bare names. Code should refer to columns through these constants rather than the
     * short names.
     */
    public static final String SME_USER_ID = "pgp_key__sme_user_id";

    public static final String SERVER_KEY_ID = "server_key_id";

    public static final String EMAIL = "pgp_key__email";

    public static final String FINGERPRINT = "fingerprint";

    public static final String CONTENT = "content";

    public static final String KEY_ID = "key_id";

    public static final String KEY_ID_HEX = "key_id_hex";

    public static final String ALGORITHM = "algorithm";

    public static final String KEY_TYPE = "key_type";

    public static final String TIME_TO_LIVE = "time_to_live";

    public static final String UPLOADED_AT = "uploaded_at";

    public static final String EXPORTED_AT = "exported_at";

    public static final String EXPIRES_AT = "pgp_key__expires_at";

    public static final String REVOKED_AT = "revoked_at";

    public static final String IS_ACTIVE = "is_active";

    public static final String IS_SYNCED = "is_synced";

    public static final String PURPOSE = "purpose";

    /**
     * Null, which ContentResolver treats as no sort order supplied, leaving the order to the
     * provider.
     */
    public static final String DEFAULT_ORDER = null;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            SME_USER_ID,
            SERVER_KEY_ID,
            EMAIL,
            FINGERPRINT,
            CONTENT,
            KEY_ID,
            KEY_ID_HEX,
            ALGORITHM,
            KEY_TYPE,
            TIME_TO_LIVE,
            UPLOADED_AT,
            EXPORTED_AT,
            EXPIRES_AT,
            REVOKED_AT,
            IS_ACTIVE,
            IS_SYNCED,
            PURPOSE
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection stands for all columns, so it counts as containing them.
        if (projection == null) return true;
        for (String c: projection) {
            // A column matches either by its bare name or by a qualified name with a dot before
            // it, for example pgp_key.fingerprint. _ID is never tested, so a projection of only
            // "_id" returns false, and so does an empty projection. Elements must be non-null,
            // since equals is called on each one.
            if (c.equals(SME_USER_ID) || c.contains("." + SME_USER_ID)) return true;
            if (c.equals(SERVER_KEY_ID) || c.contains("." + SERVER_KEY_ID)) return true;
            if (c.equals(EMAIL) || c.contains("." + EMAIL)) return true;
            if (c.equals(FINGERPRINT) || c.contains("." + FINGERPRINT)) return true;
            if (c.equals(CONTENT) || c.contains("." + CONTENT)) return true;
            if (c.equals(KEY_ID) || c.contains("." + KEY_ID)) return true;
            if (c.equals(KEY_ID_HEX) || c.contains("." + KEY_ID_HEX)) return true;
            if (c.equals(ALGORITHM) || c.contains("." + ALGORITHM)) return true;
            if (c.equals(KEY_TYPE) || c.contains("." + KEY_TYPE)) return true;
            if (c.equals(TIME_TO_LIVE) || c.contains("." + TIME_TO_LIVE)) return true;
            if (c.equals(UPLOADED_AT) || c.contains("." + UPLOADED_AT)) return true;
            if (c.equals(EXPORTED_AT) || c.contains("." + EXPORTED_AT)) return true;
            if (c.equals(EXPIRES_AT) || c.contains("." + EXPIRES_AT)) return true;
            if (c.equals(REVOKED_AT) || c.contains("." + REVOKED_AT)) return true;
            if (c.equals(IS_ACTIVE) || c.contains("." + IS_ACTIVE)) return true;
            if (c.equals(IS_SYNCED) || c.contains("." + IS_SYNCED)) return true;
            if (c.equals(PURPOSE) || c.contains("." + PURPOSE)) return true;
        }
        // Reached only when no element named one of the tested columns.
        return false;
    }

}
