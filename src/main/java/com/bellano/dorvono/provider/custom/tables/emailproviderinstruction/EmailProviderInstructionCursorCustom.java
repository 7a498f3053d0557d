/*
 * Wraps a plain cursor as an email provider instruction cursor without adding any readers or other
 * logic.
 */
package com.bellano.dorvono.provider.custom.tables.emailproviderinstruction;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.emailproviderinstruction.EmailProviderInstructionCursor;

@SuppressWarnings("unused")
public class EmailProviderInstructionCursorCustom extends EmailProviderInstructionCursor {

	public EmailProviderInstructionCursorCustom(Cursor cursor) {
		super(cursor);
	}
}
