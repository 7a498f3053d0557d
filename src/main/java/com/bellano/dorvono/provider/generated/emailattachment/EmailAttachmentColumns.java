package com.bellano.dorvono.provider.generated.emailattachment;

import android.net.Uri;
import android.provider.BaseColumns;

public class EmailAttachmentColumns implements BaseColumns {

	public static final String TABLE_NAME = "email_attachment";

    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/email_attachment");
	
	public static final String _ID = "_id";
	
	/**
	 * The file name of the attachment
	 */
	public static final String FILENAME = "fileName";
	
	/**
	 * The email the attachment belongs to (This table is to store emails attachment names)
	 */
	public static final String EMAIL_ID = "email_id";
	
	// This prefix is added to columns that are specific to the Email join,
	// or EmailAttachment columns that are causing a conflict with other tables. 
    public static final String PREFIX_EMAIL = "email_attachment__email";
	
	public static final String DEFAULT_ORDER = null;
	
	public static final String[] ALL_COLUMNS = new String[] { _ID, FILENAME, EMAIL_ID };
	
	public static boolean hasColumns(String[] columns) {
		if (columns == null) return true;
		for (String column : columns) {
			if (column.equals(FILENAME) || column.contains("." + FILENAME)) return true;
			if (column.equals(EMAIL_ID) || column.contains("." + EMAIL_ID)) return true;
		}
		return false;
	}

}
