package com.bellano.dorvono.provider.generated.emailattachment;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

public class EmailAttachmentContentValues extends AbstractContentValues<EmailAttachmentContentValues> {
	
	@Override
	protected Uri baseUri() {
		return EmailAttachmentColumns.CONTENT_URI;
	}
	
	/**
	 * Update row(s) using the values stored by this object and the given selection.
	 * 
	 * @param contentResolver 	The content resolver to use.
	 * @param where 			The selection to use (can be null).
	 */
	public int update(ContentResolver contentResolver, EmailAttachmentSelection where) {
		return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null
				: where.args());
	}
	
	/**
	 * Update row(s) using the values stored by this object and the given selection.
	 *
	 * @param context 	The context to use.
	 * @param where 	The selection to use (can be null).
	 */
	public int update(Context context, EmailAttachmentSelection where) {
		ContentResolver contentResolver = context.getContentResolver();
		return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null
				: where.args());
	}
		
	/**
	 * The file name of the attachment
	 */
	public EmailAttachmentContentValues putFilename(String value) {
		mContentValues.put(EmailAttachmentColumns.FILENAME, value);
		return this;
	}
	
	public EmailAttachmentContentValues putFilenameNull() {
		mContentValues.putNull(EmailAttachmentColumns.FILENAME);
		return this;
	}
	
	/**
	 * The email the attachment belongs to (This table is to store emails attachment names)
	 */
	public EmailAttachmentContentValues putEmailId(long value) {
		mContentValues.put(EmailAttachmentColumns.EMAIL_ID, value);
		return this;
	}

}
