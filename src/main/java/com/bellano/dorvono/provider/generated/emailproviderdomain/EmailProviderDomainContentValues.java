package com.bellano.dorvono.provider.generated.emailproviderdomain;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

import java.util.Date;

public class EmailProviderDomainContentValues extends AbstractContentValues<EmailProviderDomainContentValues> {
	
	@Override
	protected Uri baseUri() {
		return EmailProviderDomainColumns.CONTENT_URI;
	}
	
	/**
	 * Update row(s) using the values stored by this object and the given selection.
	 * 
	 * @param contentResolver 	The content resolver to use.
	 * @param where 			The selection to use (can be null).
	 */
	public int update(ContentResolver contentResolver, EmailProviderDomainSelection where) {
		return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null
				: where.args());
	}
	
	/**
	 * Update row(s) using the values stored by this object and the given selection.
	 *
	 * @param context 	The context to use.
	 * @param where 	The selection to use (can be null).
	 */
	public int update(Context context, EmailProviderDomainSelection where) {
		ContentResolver contentResolver = context.getContentResolver();
		return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null
				: where.args());
	}
		
	/**
	 * The name of the domain e.g. google.com
	 */
	public EmailProviderDomainContentValues putName(String value) {
		mContentValues.put(EmailProviderDomainColumns.NAME, value);
		return this;
	}
	
	public EmailProviderDomainContentValues putNameNull() {
		mContentValues.putNull(EmailProviderDomainColumns.NAME);
		return this;
	}
	
	/**
	 * The server id of the domain received by the SME server
	 */
	public EmailProviderDomainContentValues putServerId(long value) {
		mContentValues.put(EmailProviderDomainColumns.SERVER_ID, value);
		return this;
	}
	
	/**
	 * The email provider this domain belongs to
	 */
	public EmailProviderDomainContentValues putEmailProviderProviderServerId(long value) {
		mContentValues.put(EmailProviderDomainColumns.EMAIL_PROVIDER_PROVIDER_SERVER_ID, value);
		return this;
	}
	
	/**
	 * Date the domain was added to the server
	 */
	public EmailProviderDomainContentValues putCreatedAt(Date value) {
		mContentValues.put(EmailProviderDomainColumns.CREATED_AT, value == null ? null : value.getTime());
		return this;
	}
	
	public EmailProviderDomainContentValues putCreatedAtNull() {
		mContentValues.putNull(EmailProviderDomainColumns.CREATED_AT);
		return this;
	}
	
	public EmailProviderDomainContentValues putCreatedAt(Long value) {
		mContentValues.put(EmailProviderDomainColumns.CREATED_AT, value);
		return this;
	}
	
	/**
	 * Date the domain was last updated on the server
	 */
	public EmailProviderDomainContentValues putUpdatedAt(Date value) {
		mContentValues.put(EmailProviderDomainColumns.UPDATED_AT, value == null ? null : value.getTime());
		return this;
	}
	
	public EmailProviderDomainContentValues putUpdatedAtNull() {
		mContentValues.putNull(EmailProviderDomainColumns.UPDATED_AT);
		return this;
	}
	
	public EmailProviderDomainContentValues putUpdatedAt(Long value) {
		mContentValues.put(EmailProviderDomainColumns.UPDATED_AT, value);
		return this;
	}

}
