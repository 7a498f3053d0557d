/*
 * Names the social_media_site table, its content URI and its column keys, and reports whether a
 * projection asks for any of those columns.
 */
package com.bellano.dorvono.provider.generated.socialmediasite;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns for the {@code social_media_site} table.
 */
public class SocialMediaSiteColumns implements BaseColumns {
    public static final String TABLE_NAME = "social_media_site";
    /**
     * Joins the provider authority prefix and TABLE_NAME into the table's content URI.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    /**
     * Server relationship ID
     * Can be {@code null}.
     */
    public static final String SERVER_ID = "server_id";

    /**
     * The user ID.
     */
    public static final String USER_ID = "user_id";

    /**
     * The URL for the profile.
     */
    public static final String PROFILE_URL = "profile_url";

    /**
     * The site type.
     * Can be {@code null}.
     */
    public static final String SITE_TYPE = "site_type";

    /**
     * Null means no sort order is passed, so the provider decides the row order.
     */
    public static final String DEFAULT_ORDER = null;

    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            SERVER_ID,
            USER_ID,
            PROFILE_URL,
            SITE_TYPE
    };

    /**
     * A null projection counts as a match. Otherwise each entry matches a column by exact name or
     * as a qualified name such as "s.profile_url". _ID is never checked, so {"_id"} or an empty
     * array returns false.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (c.equals(SERVER_ID) || c.contains("." + SERVER_ID)) return true;
            if (c.equals(USER_ID) || c.contains("." + USER_ID)) return true;
            if (c.equals(PROFILE_URL) || c.contains("." + PROFILE_URL)) return true;
            if (c.equals(SITE_TYPE) || c.contains("." + SITE_TYPE)) return true;
        }
        return false;
    }
}
