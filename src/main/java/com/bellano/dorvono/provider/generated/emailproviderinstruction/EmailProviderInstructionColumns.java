package com.bellano.dorvono.provider.generated.emailproviderinstruction;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns getter for Instructions for configuring the email client on various devices
 */
public class EmailProviderInstructionColumns implements BaseColumns{
    /*************************************************************************************************/
    /* DO NOT EDIT - GENERATED FILE                                                                  */
    /*                                                                                               */
    /*************************************************************************************************/
    public static final String TABLE_NAME = "email_provider_instruction";

    /**
     * Database Id
     */
    public static final String _ID = "_id";
    /**
     * ID in the server database
     */
    public static final String SERVER_ID = "server_id";
    /**
     * Email provider ID
     */
    public static final String EMAIL_PROVIDER_PROVIDER_ID = "email_provider_provider_id";
    /**
     * Device type
     */
    public static final String DEVICE_TYPE = "device_type";
    /**
     * Server type
     */
    public static final String SERVER_TYPE = "server_type";
    /**
     * Content
     */
    public static final String CONTENT = "content";
    /**
     * Record creation date
     */
    public static final String CREATED_AT = "created_at";
    /**
     * Last update date
     */
    public static final String UPDATED_AT = "updated_at";

    public static final String DEFAULT_ORDER = null;

    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            SERVER_ID,
            EMAIL_PROVIDER_PROVIDER_ID,
            DEVICE_TYPE,
            SERVER_TYPE,
            CONTENT,
            CREATED_AT,
            UPDATED_AT
    };

    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/email_provider_instruction");

    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c: projection) {
            if (c.equals(SERVER_ID) || c.contains("." + SERVER_ID)) return true;
            if (c.equals(EMAIL_PROVIDER_PROVIDER_ID) || c.contains("." + EMAIL_PROVIDER_PROVIDER_ID)) return true;
            if (c.equals(DEVICE_TYPE) || c.contains("." + DEVICE_TYPE)) return true;
            if (c.equals(SERVER_TYPE) || c.contains("." + SERVER_TYPE)) return true;
            if (c.equals(CONTENT) || c.contains("." + CONTENT)) return true;
            if (c.equals(CREATED_AT) || c.contains("." + CREATED_AT)) return true;
            if (c.equals(UPDATED_AT) || c.contains("." + UPDATED_AT)) return true;
        }
        return false;
    }

}
