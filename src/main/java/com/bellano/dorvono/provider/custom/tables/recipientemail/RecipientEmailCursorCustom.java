/*
 * Extends the generated recipient-email cursor with helpers that build EmailUser objects from its
 * rows. One helper builds a user from the current row, and the other builds a list of users
 * filtered by recipient type.
 */
package com.bellano.dorvono.provider.custom.tables.recipientemail;

import android.database.Cursor;

import com.bellano.dorvono.model.EmailUser;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientEmailCursor;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientType;

import java.util.ArrayList;

import timber.log.Timber;

public class RecipientEmailCursorCustom extends RecipientEmailCursor {
    public RecipientEmailCursorCustom(Cursor cursor) {
        super(cursor);
    }

    /**
     * Builds the user from whatever row the cursor is on now and does not move the cursor.
     */
    public EmailUser getFromUser() {
        return new EmailUser(this);
    }

    /**
     * Scans every row from the first and collects the users whose recipient type equals the
     * argument. Returns an empty list when the recipientType column is absent or there are no
     * rows. Otherwise the cursor ends up after the last row.
     */
    public ArrayList<EmailUser> getRecipients(RecipientType recipientType) {
        ArrayList<EmailUser> recipients = new ArrayList<>();
        if (this.getColumnIndex("recipientType") >= 0
                && moveToFirst()) {
            while (!isAfterLast()) {
                if (getRecipienttype().equals(recipientType)) {
                    EmailUser recipient = new EmailUser(this);
                    Timber.d("got recipient: " + recipient.getEmailAddress());
                    recipients.add(recipient);
                }
                moveToNext();
            }
        }
        return recipients;
    }


}
