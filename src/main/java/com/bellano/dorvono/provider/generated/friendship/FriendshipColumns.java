/*
 * Defines the friendship table's name, content URI and column names as constants, which
 * FriendshipContentValues uses when it writes values. hasColumns reports whether a projection asks
 * for any non-key column, either by its bare name or by a table-qualified name.
 */
package com.bellano.dorvono.provider.generated.friendship;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns for the {@code friendship} table.
 */
public class FriendshipColumns implements BaseColumns {
    public static final String TABLE_NAME = "friendship";
    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/" + TABLE_NAME);

    /**
     * The primary key.
     */
    public static final String _ID = BaseColumns._ID;

    /**
     * The user ID of the party that owns this record.
     */
    public static final String USER_ID = "user_id";

    public static final String FRIEND_USER_ID = "friend_user_id";

    /**
     * Friend user id provided by the server.
     */
    public static final String SERVER_FRIEND_USER_ID = "server_friend_user_id";

    /**
     * FriendshipContentValues writes this as epoch milliseconds from Date.getTime(), like the
     * other _at columns.
     */
    public static final String INVITED_AT = "invited_at";

    /**
     * Unlike its neighbours, the column name carries a friendship__ prefix, so the plain string
     * expires_at does not name it.
     */
    public static final String EXPIRES_AT = "friendship__expires_at";

    public static final String ACCEPTED_AT = "accepted_at";

    public static final String ENDED_AT = "ended_at";

    /**
     * Holds a TrustLevel ordinal as written by FriendshipContentValues, so reordering the
     * TrustLevel constants changes what stored rows mean.
     */
    public static final String TRUST_LEVEL = "trust_level";

    public static final String BLOCKED_AT = "blocked_at";

    /**
     * The status of this contact, stored as a {@link ContactStatus} ordinal.
     */
    public static final String STATUS = "friendship__status";

    /**
     * Cached number of mutual friends.
     */
    public static final String NUM_MUTUAL_CONTACTS = "num_mutual_contacts";

    /**
     * Null, so this class supplies no default sort order for the table.
     */
    public static final String DEFAULT_ORDER = null;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            USER_ID,
            FRIEND_USER_ID,
            SERVER_FRIEND_USER_ID,
            INVITED_AT,
            EXPIRES_AT,
            ACCEPTED_AT,
            ENDED_AT,
            TRUST_LEVEL,
            BLOCKED_AT,
            STATUS,
            NUM_MUTUAL_CONTACTS
    };
    // @formatter:on

    public static final String PREFIX_SME_USER = "friendship__sme_user";

    /**
     * Returns true for a null projection, which requests every column. Otherwise it returns true
     * as soon as one entry equals a non-key column name or contains it after a dot. For example,
     * {"friendship.trust_level"} returns true, while {"_id"} or an empty array returns false
     * because _ID is not checked.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (c.equals(USER_ID) || c.contains("." + USER_ID)) return true;
            if (c.equals(FRIEND_USER_ID) || c.contains("." + FRIEND_USER_ID)) return true;
            if (c.equals(SERVER_FRIEND_USER_ID) || c.contains("." + SERVER_FRIEND_USER_ID)) return true;
            if (c.equals(INVITED_AT) || c.contains("." + INVITED_AT)) return true;
            if (c.equals(EXPIRES_AT) || c.contains("." + EXPIRES_AT)) return true;
            if (c.equals(ACCEPTED_AT) || c.contains("." + ACCEPTED_AT)) return true;
            if (c.equals(ENDED_AT) || c.contains("." + ENDED_AT)) return true;
            if (c.equals(TRUST_LEVEL) || c.contains("." + TRUST_LEVEL)) return true;
            if (c.equals(BLOCKED_AT) || c.contains("." + BLOCKED_AT)) return true;
            if (c.equals(STATUS) || c.contains("." + STATUS)) return true;
            if (c.equals(NUM_MUTUAL_CONTACTS) || c.contains("." + NUM_MUTUAL_CONTACTS)) return true;
        }
        return false;
    }

}
