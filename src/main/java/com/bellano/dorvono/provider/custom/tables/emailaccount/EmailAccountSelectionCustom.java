/*
 * Adds conditions to the email account selection chain: an id exclusion that names its table, and
 * a name-or-email text search. Its query overrides wrap the base cursor in an email account
 * cursor.
 */
package com.bellano.dorvono.provider.custom.tables.emailaccount;

import android.content.ContentResolver;

import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountCursor;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountSelection;

@SuppressWarnings("unused")
public class EmailAccountSelectionCustom extends EmailAccountSelection {

	@Override
	public EmailAccountSelection idNot(long... value) {
		// Prefixing the table keeps _id unambiguous when several selected tables have their own
		// _id column.
		addNotEquals("email_address._id", toObjectArray(value));
		return this;
	}

	/**
	 * @param personalString to search for
	 * @return This selection chain
	 */
	public EmailAccountSelection nameOrEmailLike(String... personalString) {
		// The parentheses keep the OR inside this group, so an and() chained before or after
		// applies to both alternatives rather than only one side.
		openParen();
		personalStringContains(personalString);
		or();
		emailContains(personalString);
		closeParen();
		return this;
	}


	@Override
	public EmailAccountCursor query(ContentResolver contentResolver, String[] projection) {
		// Wraps whatever cursor the base query returns.
		return new EmailAccountCursor(super.query(contentResolver, projection));
	}

	@Override
	public EmailAccountCursor query(ContentResolver contentResolver) {
		return new EmailAccountCursor(super.query(contentResolver));
	}
}
