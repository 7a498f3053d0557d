/*
 * Wraps a plain cursor as an email provider cursor and adds no readers of its own.
 */
package com.bellano.dorvono.provider.custom.tables.emailproviderprovider;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.emailproviderprovider.EmailProviderProviderCursor;

@SuppressWarnings("unused")
public class EmailProviderProviderCursorCustom extends EmailProviderProviderCursor {

	public EmailProviderProviderCursorCustom(Cursor cursor) {
		super(cursor);
	}
}
