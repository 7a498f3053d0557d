/*
 * Derives an email's unique identifier from a JavaMail Message, stores it on the email rows that
 * match a server message id and folder, and returns the stored row rebuilt as an Email. The steps
 * run in a fixed order: the identifier is computed first, then written. The reread selects by
 * server message id and folder rather than by the new identifier, so the lookup does not depend on
 * the value that was written.
 */
package com.bellano.dorvono.tasks.db;

import android.content.Context;
import android.database.CursorWrapper;

import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.provider.custom.tables.email.EmailSelectionCustom;
import com.bellano.dorvono.provider.custom.tables.emailaccount.EmailAccountContentValuesCustom;
import com.bellano.dorvono.provider.custom.tables.emailaccount.EmailAccountSelectionCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.provider.generated.email.EmailContentValues;
import com.bellano.dorvono.provider.generated.email.EmailSelection;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountContentValues;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountCursor;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountSelection;
import com.bellano.dorvono.provider.generated.smeemailaccount.SmeEmailAccountSelection;
import com.bellano.dorvono.utils.MailUtil;

import javax.mail.Message;

import timber.log.Timber;

public class UpdateEmailUidInDatabaseCallable extends BaseContentProviderCallable<Email>
{

    /**
     * Filled in by call(), not by the constructor, so it holds a value only once call() has run.
     */
    private String uniqueIdentifier;
    private Message message;
    private String smeMessageId;
    private Folder folder;

    public UpdateEmailUidInDatabaseCallable(Context context, Message message, String smeMessageId, Folder folder)
    {
        super(context);
        this.message = message;
        this.smeMessageId = smeMessageId;
        this.folder = folder;
    }


    @Override
    public Email call() throws Exception
    {
        // The derivation is delegated to MailUtil; if it throws, the exception leaves call()
        // before anything is written.
        uniqueIdentifier = MailUtil.getInstance().getUniqueIDFromMessage(message);
        // Debug-level log through Timber.
        Timber.d("loadDataFromNetwork: Unique Identifier: " + uniqueIdentifier);

        setUniqueIdentifier(uniqueIdentifier, smeMessageId, folder);
        return getUpdatedEmail(smeMessageId, folder);
    }


    private void clearPrimaryEmail(Long smeUserId)
    {
        EmailAccountContentValues contentValues = new EmailAccountContentValuesCustom();
        contentValues.putIsPrimary(false);

        SmeEmailAccountSelection emailAccountSelection = new SmeEmailAccountSelection();
        emailAccountSelection.smeUserId(smeUserId);

        EmailAccountSelection selection = new EmailAccountSelection();
        SmeEmailAccountCursorCustom accountCursor = new SmeEmailAccountCursorCustom(emailAccountSelection.query(contentResolver, SmeEmailAccountColumnsCustom.getEmailAccountProjection()));

        while (accountCursor.moveToNext())
        {
            EmailAccount account = new EmailAccount(accountCursor);
            selection.id(account.getId());

            if (!accountCursor.isLast())
            {
                selection.or();
            }
        }

        accountCursor.close();
        contentValues.update(contentResolver, selection);
    }


    private void setUniqueIdentifier(String uniqueIdentifier, String smeMessageId, Folder folder)
    {
        EmailContentValues contentValues = new EmailContentValues();
        contentValues.putUniqueidentifier(uniqueIdentifier);
        EmailSelection emailSelection = new EmailSelectionCustom();
        // Every row with this server message id in this folder gets the identifier; rows in other
        // folders are left as they are.
        emailSelection.smeMessageId(smeMessageId).and().folderId(folder.getId());
        contentValues.update(contentResolver, emailSelection);
    }


    /**
     * Reads the first row matching the same server message id and folder used by the write and
     * builds a new Email from it, so the result shows the stored identifier.
     */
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


    private EmailAccount getPrimaryEmail(String emailAddress)
    {
        EmailAccountSelectionCustom emailAccountSelection = new EmailAccountSelectionCustom();
        emailAccountSelection.isPrimary(true).and().email(emailAddress);
        EmailAccountCursor cursor = emailAccountSelection.query(contentResolver);
        cursor.moveToFirst();
        EmailAccount primaryEmail = new EmailAccount(cursor);
        cursor.close();

        return primaryEmail;
    }
}
