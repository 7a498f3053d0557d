package com.bellano.dorvono.provider.generated.emailproviderdomain;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;

import java.util.Date;

public class EmailProviderDomainCursor extends AbstractCursor implements EmailProviderDomainModel {

	public EmailProviderDomainCursor(Cursor cursor) {
		super(cursor);
	}
	
	public long getId() {
		Long res = getLongOrNull(EmailProviderDomainColumns._ID);
		if (res == null) throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
		return res;
	}
	
	/**
	 * The name of the domain e.g. google.com
	 */
	public String getName() {
		String res = getStringOrNull(EmailProviderDomainColumns.NAME);
		return res;
	}
	
	/**
	 * The server id of the domain received by the SME server
	 */
	public long getServerId() {
		Long res = getLongOrNull(EmailProviderDomainColumns.SERVER_ID);
		if (res == null) throw new NullPointerException("The value of 'server_id' in the database was null, which is not allowed according to the model definition");
		return res;
	}
	
	/**
	 * The email provider this domain belongs to
	 */
	public long getEmailProviderProviderServerId() {
		Long res = getLongOrNull(EmailProviderDomainColumns.EMAIL_PROVIDER_PROVIDER_SERVER_ID);
		if (res == null) throw new NullPointerException("The value of 'email_provider_provider_server_id' in the database was null, which is not allowed according to the model definition");
		return res;
	}
	
	/**
	 * Date the domain was added to the server
	 */
	public Date getCreatedAt() {
		Date res = getDateOrNull(EmailProviderDomainColumns.CREATED_AT);
		return res;
	}
	
	/**
	 * Date the domain was last updated on the server
	 */
	public Date getUpdatedAt() {
		Date res = getDateOrNull(EmailProviderDomainColumns.UPDATED_AT);
		return res;
	}
}
