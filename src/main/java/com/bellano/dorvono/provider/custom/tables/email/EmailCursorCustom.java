/*
 * Adds row readers to the email cursor, building a sender user from the current row and a list of
 * recipients filtered by type. Both methods read through wrappers around this same cursor.
 */
package com.bellano.dorvono.provider.custom.tables.email;

import android.database.Cursor;

import com.bellano.dorvono.model.EmailUser;
import com.bellano.dorvono.provider.custom.tables.emailuser.EmailUserCursorCustom;
import com.bellano.dorvono.provider.generated.email.EmailCursor;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientEmailCursor;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientType;

import java.util.ArrayList;

import timber.log.Timber;

@SuppressWarnings("unused")
public class EmailCursorCustom extends EmailCursor {

	public EmailCursorCustom(Cursor cursor) {
		super(cursor);
	}

	/**
	 *
	 * @return The user from whom this email was received
	 */
	public EmailUser getFromUser(){
		// Builds the sender from whatever row this cursor is currently on.
		return new EmailUser(this);

	}

	public ArrayList<EmailUser> getRecipients(RecipientType recipientType){
		// Reads the same rows through the recipient-email view rather than opening a new query.
		final RecipientEmailCursor recipientCursor = new RecipientEmailCursor(this);
		ArrayList<EmailUser> validRecipients = new ArrayList<>();
		// If the recipient type column is absent, the list comes back empty without moving the
		// cursor.
		if(recipientCursor.getColumnIndex("recipientType") >= 0){ //If "recipientType" is a valid column
			if(recipientCursor.moveToFirst()){
				while(!recipientCursor.isAfterLast()){
					// Only rows of the asked-for type are kept, so rows typed A, B, A asked for A
					// give two users.
					if(recipientCursor.getRecipienttype().equals(recipientType)){
						final EmailUserCursorCustom recipientUserCursor = new EmailUserCursorCustom(recipientCursor);
						Timber.d("got recipient: "+recipientUserCursor.getEmailAddress());
						validRecipients.add(new EmailUser(recipientUserCursor));
					}
					// Advances for every row, matched or not; without it the loop never ends.
					recipientCursor.moveToNext();
				}
			}
		}
		return validRecipients;
	}

}
