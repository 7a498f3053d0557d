/*
 * Adds a validity check to the email account cursor: a row counts only if it holds an account
 * email.
 */
package com.bellano.dorvono.provider.custom.tables.emailaccount;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountCursor;

public class EmailAccountCursorCustom extends EmailAccountCursor{
	public EmailAccountCursorCustom(Cursor cursor) {
		super(cursor);
	}

	public boolean isValid(){
		// A null email value in this column makes the row invalid.
		return getStringOrNull("email_account__email") != null;
	}
}
