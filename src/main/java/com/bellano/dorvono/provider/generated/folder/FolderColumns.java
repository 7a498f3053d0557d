/*
 * Names the folder table, its content URI and its ten column names, with ALL_COLUMNS listing them
 * in a fixed order and hasColumns telling whether a projection asks for any column besides _id.
 */
package com.bellano.dorvono.provider.generated.folder;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns for the {@code folder} table.
 */
public class FolderColumns implements BaseColumns {
    public static final String TABLE_NAME = "folder";
    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String NAME = "name";

    public static final String FULL_NAME = "full_name";

    /**
     * Unlike most columns here it carries a table prefix, so qualified-name matching in hasColumns
     * looks for ".folder__email_account_id".
     */
    public static final String EMAIL_ACCOUNT_ID = "folder__email_account_id";

    public static final String EMAIL_ACCOUNT_SERVER_ID = "email_account_server_id";

    public static final String PARENT_ID = "parent_id";

    public static final String PARENT_NAME = "parent_name";

    public static final String FOLDER_LEVEL = "folder_level";

    public static final String LAST_UID = "last_Uid";

    public static final String TYPE = "type";

    public static final String DEFAULT_ORDER = null;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            NAME,
            FULL_NAME,
            EMAIL_ACCOUNT_ID,
            EMAIL_ACCOUNT_SERVER_ID,
            PARENT_ID,
            PARENT_NAME,
            FOLDER_LEVEL,
            LAST_UID,
            TYPE
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection means all columns, which includes the data columns.
        if (projection == null) return true;
        for (String c : projection) {
            // Each column matches either exactly or as a qualified name containing ".column", e.g.
            // "folder.name" matches NAME; comparisons are case-sensitive, so LAST_UID only matches
            // the spelling "last_Uid".
            if (c.equals(NAME) || c.contains("." + NAME)) return true;
            if (c.equals(FULL_NAME) || c.contains("." + FULL_NAME)) return true;
            if (c.equals(EMAIL_ACCOUNT_ID) || c.contains("." + EMAIL_ACCOUNT_ID)) return true;
            if (c.equals(EMAIL_ACCOUNT_SERVER_ID) || c.contains("." + EMAIL_ACCOUNT_SERVER_ID)) return true;
            if (c.equals(PARENT_ID) || c.contains("." + PARENT_ID)) return true;
            if (c.equals(PARENT_NAME) || c.contains("." + PARENT_NAME)) return true;
            if (c.equals(FOLDER_LEVEL) || c.contains("." + FOLDER_LEVEL)) return true;
            if (c.equals(LAST_UID) || c.contains("." + LAST_UID)) return true;
            if (c.equals(TYPE) || c.contains("." + TYPE)) return true;
        }
        // Reached for an empty projection or one listing only _id or unrelated names, since _ID is
        // never tested.
        return false;
    }

}
