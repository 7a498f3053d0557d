/*
 * Stores an email's verified and signed flags on the rows matching its unique identifier and
 * folder id. It then rereads the first matching row and copies those two stored flags back onto
 * the caller's Email. The same instance that was passed in is returned, so the caller's object is
 * changed in place and its other fields keep their in-memory values.
 */
package com.bellano.dorvono.tasks.db;

import android.content.Context;
import android.database.CursorWrapper;

import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.provider.custom.tables.email.EmailSelectionCustom;
import com.bellano.dorvono.provider.generated.email.EmailContentValues;
import com.bellano.dorvono.provider.generated.email.EmailSelection;

public class UpdateEmailSignedVerifiedInDatbaseCallable extends BaseContentProviderCallable<Email>
{

    private Email email;

    public UpdateEmailSignedVerifiedInDatbaseCallable(Context context, Email email)
    {
        super(context);
        this.email = email;
    }


    @Override
    public Email call() throws Exception
    {
        updateEmail(email);
        return getUpdatedEmail(email);
    }


    private void updateEmail(Email email)
    {
        EmailContentValues contentValues = new EmailContentValues();
        // Both flags go in a single update, so they change together.
        contentValues.putIsVerified(email.getIsVerified())
                .putIsSigned(email.isSigned());

        EmailSelection selection = new EmailSelectionCustom();
        selection.uniqueidentifier(email.getUniqueidentifier()).and().folderId(email.getFolderId());
        contentValues.update(contentResolver, selection);
    }


    private Email getUpdatedEmail(Email incomingEmail)
    {
        EmailSelection emailSelection = new EmailSelection();
        emailSelection.uniqueidentifier(incomingEmail.getUniqueidentifier()).and().folderId(incomingEmail.getFolderId());
        CursorWrapper cursor = emailSelection.query(contentResolver);
        cursor.moveToFirst();
        EmailCursorCustom emailCursor = new EmailCursorCustom(cursor);

        Email updatedEmail = new Email(emailCursor);
        cursor.close();

        // Only these two fields are taken from the stored row; the rest of updatedEmail is
        // discarded.
        incomingEmail.setSigned(updatedEmail.isSigned());
        incomingEmail.setVerified(updatedEmail.getIsVerified());
        return incomingEmail;
    }
}
