/*
 * Names the email_provider_domain_server table, its content URI and its columns, for use when
 * building queries and checking projections.
 */
package com.bellano.dorvono.provider.generated.emailproviderdomainserver;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns for the {@code email_provider_domain_server} table.
 */
public class EmailProviderDomainServerColumns implements BaseColumns {
    public static final String TABLE_NAME = "email_provider_domain_server";
    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/email_provider_domain_server");

    /**
     * Primary key.
     */
    public static final String _ID = "_id";

    public static final String EMAIL_PROVIDER_DOMAIN_ID = "email_provider_domain_id";

    public static final String EMAIL_PROVIDER_SERVER_ID = "email_provider_server_id";

    public static final String DEFAULT_ORDER = null;

    public static final String[] ALL_COLUMNS = new String[] {_ID, EMAIL_PROVIDER_DOMAIN_ID, EMAIL_PROVIDER_SERVER_ID};

    /**
     * Returns true for a null projection, which means all columns. Otherwise it returns true if
     * any entry names a link column, either bare or qualified such as
     * "t.email_provider_domain_id". A projection holding only _id gives false.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c: projection) {
            if (c.equals(EMAIL_PROVIDER_DOMAIN_ID) || c.contains("." + EMAIL_PROVIDER_DOMAIN_ID)) return true;
            if (c.equals(EMAIL_PROVIDER_SERVER_ID) || c.contains("." + EMAIL_PROVIDER_SERVER_ID)) return true;
        }
        return false;
    }
}
