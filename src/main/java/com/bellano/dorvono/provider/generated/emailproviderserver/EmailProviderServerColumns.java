/*
 * Defines the email_provider_server table name, its content URI, and the column-name constants
 * that the bean, content-values and cursor classes use as keys. ALL_COLUMNS lists every column in
 * declaration order for use as a full projection, and hasColumns reports whether a projection asks
 * for any column of this table other than the id.
 */
package com.bellano.dorvono.provider.generated.emailproviderserver;

import android.net.Uri;
import android.provider.BaseColumns;

public class EmailProviderServerColumns implements BaseColumns {
    public static final String TABLE_NAME = "email_provider_server";
    /**
     * Built once when the class loads, by appending the table name to the provider's base content
     * URI.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String SERVER_ID = "server_id";

    public static final String EMAIL_PROVIDER_PROVIDER_SERVER_ID = "email_provider_provider_server_id";

    public static final String SERVER_TYPE = "server_type";

    public static final String HOST = "host";

    public static final String PORT = "port";

    public static final String SOCKET_TYPE = "socket_type";

    public static final String AUTHENTICATIONS = "authentications";

    public static final String USERNAMES = "usernames";

    public static final String CREATED_AT = "created_at";

    public static final String UPDATED_AT = "updated_at";

    /**
     * Null here gives no explicit sort order when passed as one.
     */
    public static final String DEFAULT_ORDER = null;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            SERVER_ID,
            EMAIL_PROVIDER_PROVIDER_SERVER_ID,
            SERVER_TYPE,
            HOST,
            PORT,
            SOCKET_TYPE,
            AUTHENTICATIONS,
            USERNAMES,
            CREATED_AT,
            UPDATED_AT
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection means all columns, so the answer is true; an empty array returns
        // false, and a null element throws NullPointerException at equals.
        if (projection == null) return true;
        for (String c : projection) {
            // Each entry matches a column either exactly or by a substring search for "." plus the
            // column name, so "s.host" matches, but so does "s.hostname"; _ID is never checked, so
            // {"_id"} returns false.
            if (c.equals(SERVER_ID) || c.contains("." + SERVER_ID)) return true;
            if (c.equals(EMAIL_PROVIDER_PROVIDER_SERVER_ID) || c.contains("." + EMAIL_PROVIDER_PROVIDER_SERVER_ID)) return true;
            if (c.equals(SERVER_TYPE) || c.contains("." + SERVER_TYPE)) return true;
            if (c.equals(HOST) || c.contains("." + HOST)) return true;
            if (c.equals(PORT) || c.contains("." + PORT)) return true;
            if (c.equals(SOCKET_TYPE) || c.contains("." + SOCKET_TYPE)) return true;
            if (c.equals(AUTHENTICATIONS) || c.contains("." + AUTHENTICATIONS)) return true;
            if (c.equals(USERNAMES) || c.contains("." + USERNAMES)) return true;
            if (c.equals(CREATED_AT) || c.contains("." + CREATED_AT)) return true;
            if (c.equals(UPDATED_AT) || c.contains("." + UPDATED_AT)) return true;
        }
        return false;
    }

}
