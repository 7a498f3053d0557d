/*
 * Sets an email's IMAP sync id only when the stored row lacks one, then returns the row as stored.
 * The email is read once to check its current value and, if needed, updated by server message id
 * and folder. It is then read again, so the result always reflects the database.
 */
package com.bellano.dorvono.tasks.db;

import android.content.Context;
import android.database.CursorWrapper;

import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.provider.custom.tables.email.EmailSelectionCustom;
import com.bellano.dorvono.provider.generated.email.EmailContentValues;
import com.bellano.dorvono.provider.generated.email.EmailSelection;

public class UpdateImapSynchStatusInDatabaseCallable extends BaseContentProviderCallable<Email>
{

    private Folder folder;
    private String smeMessageId;
    private String imapSyncId;

    public UpdateImapSynchStatusInDatabaseCallable(Context context, String smeMessageId, String imapSyncId, Folder folder)
    {
        super(context);
        this.smeMessageId = smeMessageId;
        this.imapSyncId = imapSyncId;
        this.folder = folder;
    }


    @Override
    public Email call() throws Exception
    {
        //set the imapSyncId if it's not already set
        Email updatedEmail = getUpdatedEmail(smeMessageId, folder);
        // A null or "0" value counts as unset. Example: a stored "0" is replaced by imapSyncId;
        // any other stored value is kept and the new id is ignored.
        if (updatedEmail.getImapSynchId() == null || updatedEmail.getImapSynchId().equals("0"))
        {
            updateImapSyncId(imapSyncId, smeMessageId, folder);
        }
        // The row is reread even when no update ran, so the return value comes from the database
        // in both branches.
        return getUpdatedEmail(smeMessageId, folder);
    }


    private void updateImapSyncId(String imapSyncId, String smeMessageId, Folder folder)
    {
        EmailContentValues contentValues = new EmailContentValues();
        contentValues.putImapSynchId(imapSyncId);

        EmailSelection emailSelection = new EmailSelectionCustom();
        // The update uses the same server message id and folder filter as the reads, so it touches
        // the row that was checked.
        emailSelection.smeMessageId(smeMessageId).and().folderId(folder.getId());

        contentValues.update(contentResolver, emailSelection);
    }


    private Email getUpdatedEmail(String smeMessageId, Folder folder)
    {
        EmailSelection emailSelection = new EmailSelection();
        emailSelection.smeMessageId(smeMessageId).and().folderId(folder.getId());
        CursorWrapper cursor = emailSelection.query(contentResolver);
        cursor.moveToFirst();
        EmailCursorCustom emailCursor = new EmailCursorCustom(cursor);

        Email email = new Email(emailCursor);
        cursor.close();

        return email;
    }
}
