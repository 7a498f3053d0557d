/*
 * Wraps a plain cursor as an email provider domain cursor and adds no readers of its own.
 */
package com.bellano.dorvono.provider.custom.tables.emailproviderdomain;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.emailproviderdomain.EmailProviderDomainCursor;

@SuppressWarnings("unused")
public class EmailProviderDomainCursorCustom extends EmailProviderDomainCursor {

	public EmailProviderDomainCursorCustom(Cursor cursor) {
		super(cursor);
	}
}
