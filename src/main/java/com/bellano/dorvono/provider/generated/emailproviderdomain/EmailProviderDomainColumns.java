package com.bellano.dorvono.provider.generated.emailproviderdomain;

import android.net.Uri;
import android.provider.BaseColumns;

public class EmailProviderDomainColumns implements BaseColumns {

	public static final String TABLE_NAME = "email_provider_domain";

    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/email_provider_domain");
	
	public static final String _ID = "_id";
	
	/**
	 * The name of the domain e.g. google.com
	 */
	public static final String NAME = "name";
	
	/**
	 * The server id of the domain received by the SME server
	 */
	public static final String SERVER_ID = "server_id";
	
	/**
	 * The email provider this domain belongs to
	 */
	public static final String EMAIL_PROVIDER_PROVIDER_SERVER_ID = "email_provider_provider_server_id";
	
	/**
	 * Date the domain was added to the server
	 */
	public static final String CREATED_AT = "created_at";
	
	/**
	 * Date the domain was last updated on the server
	 */
	public static final String UPDATED_AT = "updated_at";
	
	public static final String DEFAULT_ORDER = null;
	
	public static final String[] ALL_COLUMNS = new String[] { _ID, NAME, SERVER_ID, EMAIL_PROVIDER_PROVIDER_SERVER_ID, CREATED_AT, UPDATED_AT };
	
	public static boolean hasColumns(String[] columns) {
		if (columns == null) return true;
		for (String column : columns) {
			if (column.equals(NAME) || column.contains("." + NAME)) return true;
			if (column.equals(SERVER_ID) || column.contains("." + SERVER_ID)) return true;
			if (column.equals(EMAIL_PROVIDER_PROVIDER_SERVER_ID) || column.contains("." + EMAIL_PROVIDER_PROVIDER_SERVER_ID)) return true;
			if (column.equals(CREATED_AT) || column.contains("." + CREATED_AT)) return true;
			if (column.equals(UPDATED_AT) || column.contains("." + UPDATED_AT)) return true;
		}
		return false;
	}

}
