/*
 * Writes one email and the rows that belong to it into the content provider as a single batch of
 * ContentProviderOperations. upsertEmail first compares the email with any stored copy. If they
 * differ, it queues, in this order, the sender user, the email row, the To/CC/BCC recipient users
 * with their join rows, an optional FROM join row and the attachment rows, then runs the batch and
 * reads the stored email back. A row that does not exist yet is referred to by a
 * ForeignKeyReference holding the index of its queued insert in the shared
 * contentProviderOperations list. Every operation that uses such a reference must therefore be
 * queued after the insert it points at.
 */
package com.bellano.dorvono.tasks.db;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.CursorWrapper;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailAttachment;
import com.bellano.dorvono.model.EmailUser;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.dbhelper.ForeignKeyReference;
import com.bellano.dorvono.provider.custom.tables.email.EmailColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.email.EmailContentValuesCustom;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.provider.custom.tables.email.EmailSelectionCustom;
import com.bellano.dorvono.provider.custom.tables.emailuser.EmailUserContentValuesCustom;
import com.bellano.dorvono.provider.generated.base.AbstractContentValues;
import com.bellano.dorvono.provider.generated.email.EmailColumns;
import com.bellano.dorvono.provider.generated.email.EmailCursor;
import com.bellano.dorvono.provider.generated.email.EmailSelection;
import com.bellano.dorvono.provider.generated.emailuser.EmailUserContentValues;
import com.bellano.dorvono.provider.generated.emailuser.EmailUserCursor;
import com.bellano.dorvono.provider.generated.emailuser.EmailUserSelection;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientEmailContentValues;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientType;
import com.bellano.dorvono.utils.ContentProviderUtil;
import com.bellano.dorvono.utils.DbUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Upserts the following data to the database:
 *  to/from/cc/bcc emailUsers, their corresponding email/user join, and attachments.
 *
 */
public class UpsertEmailInDatabaseCallable extends BaseContentProviderCallable<Email> {

    private Email email;
    private Folder folder;
    private FolderType folderType;
    long emailAccountId;
    /**
     * Set in upsertEmail to true when the email has an SME message id. It selects the lookup key
     * (SME message id instead of unique identifier), the email upsert method, and whether
     * recipient keys and a FROM relation are stored.
     */
    private boolean isNonSmeEmail = false;
    /**
     * Maps an email address to the back reference of a user insert already queued by this
     * instance, so a repeated address (for example sender and recipient) reuses that pending
     * insert instead of queueing a second one.
     */
    private final Map<String, ForeignKeyReference> pendingEmailUsers = new HashMap<>();

    /**
     * emailAccountId narrows the email lookups in both email upsert methods. folder may be null
     * and is then loaded in upsertEmail.
     */
    public UpsertEmailInDatabaseCallable(ContentResolver contentResolver, Email email,Folder folder, long emailAccountId) {
        super(contentResolver);
        this.email = email;
        this.folder = folder;
        this.emailAccountId = emailAccountId;
    }

    public UpsertEmailInDatabaseCallable(Context context, Email email,Folder folder, long emailAccountId) {
        super(context);
        this.email = email;
        this.folder = folder;
        this.emailAccountId = emailAccountId;
    }

    @Override
    public Email call() throws Exception {
        return upsertEmail();
    }

    /**
     * Returns the email as read back after the batch, with the sender's name and address joined
     * in, or null if no row with the new id is found. If the stored copy needs no update, nothing
     * is written and the given email is returned marked as downloaded.
     */
    public Email upsertEmail() throws Exception{

        if(email == null){
            throw new SmeException("Invalid email!");
        }
        isNonSmeEmail = email.getSmeMessageId() != null;
        if(folder == null){
            folder = DbUtil.getFolderSynchronous(contentResolver, email.getEmailAccountId(),folderType);
        }
        if(emailNeedsUpdate(email)){
            // The sender is queued first so its back-reference index exists before the email
            // insert refers to it through from_user_id.
            ForeignKeyReference fromUser = upsertFromUser();
            ForeignKeyReference newEmail;
            if (!isNonSmeEmail) {
                newEmail = upsertEmail(fromUser);
            } else {
                newEmail = upsertUnsecureEmail(fromUser);
            }
            // Recipients and attachments are queued after the email operation, because their
            // email_id may be a back reference to that operation's index.
            upsertRecipients(RecipientType.To, newEmail);
            upsertRecipients(RecipientType.CC, newEmail);
            upsertRecipients(RecipientType.BCC, newEmail);
            if (isNonSmeEmail && email.getFromEmailUser() != null) {
                upsertRecipientRelation(fromUser, newEmail, RecipientType.FROM, email.getFromEmailUser().getKey());
            }
            upsertAttachments(newEmail);

            // Back references are resolved only here, when the whole queued list is applied
            // together.
            ContentProviderOperationResults results = runOperations(contentResolver, contentProviderOperations);
            Long newEmailId;
            // A newly inserted email has no id until the batch runs, so its id is taken from the
            // result for the email content URI; an existing email already carries its row id.
            if(newEmail.hasBackReference()){
                newEmailId = ContentProviderUtil.getIdOfUriFromResults(EmailColumns.CONTENT_URI, results);
            } else {
                newEmailId = newEmail.getValue();
            }

            EmailSelection where = new EmailSelectionCustom();
            where.id(newEmailId);
            // The projection joins in the sender's columns, so the returned Email has the from
            // personal string and address filled.
            String[] columnsWithJoin = EmailColumnsCustom.getProjectionWithJoinedColumns(new String[]{"from_user_id",
                    "email_user__personal_string", "email_user__email_address"});
            CursorWrapper cursorWrapper = where.query(contentResolver, columnsWithJoin);
            EmailCursorCustom emailCursor = new EmailCursorCustom(cursorWrapper);
            Email result = null;
            if(cursorWrapper.moveToFirst()) {
                result = new Email(emailCursor);
            }
            cursorWrapper.close();
            return result;
        } else {
            // No operations are queued on this path, so the database is left unchanged.
            email.setDownloaded(true);
            return email;
        }
    }

    /**
     * Builds a transient EmailUser from the email's from fields so the sender goes through the
     * same lookup and deduplication as the recipients.
     */
    private ForeignKeyReference upsertFromUser() {
        EmailUser fromUser = new EmailUser();
        fromUser.setEmailAddress(email.getFromemailaddress());
        fromUser.setPersonalString(email.getFrompersonalstring());
        return upsertEmailUser(fromUser);
    }

    private ForeignKeyReference upsertEmailUser(EmailUser emailUserToInsert) {
        // A hit means this address already has an insert queued in this batch; returning that
        // reference avoids a second insert of the same user.
        ForeignKeyReference pending = pendingEmailUsers.get(emailUserToInsert.getEmailAddress());
        if (pending != null) {
            return pending;
        }
        ForeignKeyReference objectId = new ForeignKeyReference();

        //query if existing emailuser exists by email address
        final EmailUserSelection emailUserSelection = new EmailUserSelection();
        emailUserSelection.emailAddress(emailUserToInsert.getEmailAddress());
        final EmailUserCursor emailUserCursor = emailUserSelection.query(contentResolver);
        final AbstractContentValues<EmailUserContentValues> contentValues = new EmailUserContentValuesCustom(emailUserToInsert);

        ContentProviderOperation.Builder upsertOperation;
        // The back reference is the current list size, which is the index this insert takes when
        // it is added below. For example, with 3 operations queued, the insert gets index 3, so
        // nothing may be added to the list between these steps.
        if (!emailUserCursor.moveToFirst()) {
            upsertOperation = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values());
            objectId.setBackReferenceValue(contentProviderOperations.size());
        } else {
            // For an existing user, every row matching the address is updated with the new values,
            // and the first row's id is used as the reference.
            upsertOperation = ContentProviderOperation.newUpdate(contentValues.uri()).withSelection(emailUserSelection.sel(), emailUserSelection.args()).withValues(contentValues.values());
            objectId.setObjectIdValue(emailUserCursor.getId());
        }
        ContentProviderOperation operation = upsertOperation.build();
        contentProviderOperations.add(operation);
        emailUserCursor.close();
        // Only pending inserts are cached; an existing user is looked up again on each call and
        // gets another update queued.
        if (objectId.hasBackReference()) {
            pendingEmailUsers.put(emailUserToInsert.getEmailAddress(), objectId);
        }
        return objectId;
    }

    /**
     * Matches a stored email by SME message id or unique identifier (according to isNonSmeEmail)
     * within the email's own folder id, without an account filter. With no match it returns true
     * so the email gets inserted; otherwise Email.needsUpdate compares the two copies.
     */
    private boolean emailNeedsUpdate(Email newEmail){

        EmailSelectionCustom where = new EmailSelectionCustom();

        if(!isNonSmeEmail) {
            where.uniqueidentifier(newEmail.getUniqueidentifier());
        } else {
            where.smeMessageId(newEmail.getSmeMessageId());
        }
        where.and().folderId(newEmail.getFolderId());
        String[] columnsWithJoin = EmailColumnsCustom.getProjectionWithJoinedColumns(new String[]{"from_user_id",
                "email_user__personal_string", "email_user__email_address"});
        CursorWrapper cursorWrapper = where.query(contentResolver, columnsWithJoin);
        EmailCursorCustom emailCursor = new EmailCursorCustom(cursorWrapper);
        boolean needsUpdate = true;
        if(cursorWrapper.moveToFirst()){
            Email databaseEmail = new Email(emailCursor);
            needsUpdate = newEmail.needsUpdate(databaseEmail);
        }
        cursorWrapper.close();
        return needsUpdate;
    }

    /**
     * Queues an insert or update of the email row keyed by unique identifier, folder and account,
     * and returns either a back reference to the insert or the stored row id.
     */
    private ForeignKeyReference upsertEmail(ForeignKeyReference fromUser) {
        ForeignKeyReference objectId = new ForeignKeyReference();

        EmailSelectionCustom where = new EmailSelectionCustom();
        where.uniqueidentifier(email.getUniqueidentifier()).and().folderId(email.getFolderId()).and().emailAccountId(emailAccountId);
        EmailCursor emailCursor = where.query(contentResolver, EmailColumns.ALL_COLUMNS);

        final EmailContentValuesCustom contentValues = email.getContentValues();
        ContentProviderOperation.Builder upsertOperation;

        if (!emailCursor.moveToFirst()) {
            upsertOperation = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values());
            objectId.setBackReferenceValue(contentProviderOperations.size());

        } else {

            // An incoming false does not clear a stored attachment flag. For example, stored true
            // with incoming false keeps true in both the email object and the queued values.
            if(!email.getHasAttachments()){
                email.setHasAttachments(emailCursor.getHasAttachments());
                contentValues.putHasAttachments(emailCursor.getHasAttachments());
            }
            // The update reuses the lookup selection, so it applies to every row with that
            // identifier, folder and account, while the reference takes the first row's id.
            upsertOperation = ContentProviderOperation.newUpdate(contentValues.uri()).withSelection(where.sel(), where.args()).withValues(contentValues.values());
            objectId.setObjectIdValue(emailCursor.getId());
        }


        // withValueBackReference takes an int index into the batch results, hence the cast;
        // otherwise the sender's stored id is written directly.
        if(fromUser.hasBackReference()){
            upsertOperation.withValueBackReference("from_user_id", (int) fromUser.getValue());
        } else {
            upsertOperation.withValue("from_user_id", fromUser.getValue());
        }

        ContentProviderOperation operation = upsertOperation.build();
        contentProviderOperations.add(operation);
        emailCursor.close();
        return objectId;
    }

    /**
     * Same flow as upsertEmail(ForeignKeyReference), but keyed by SME message id, folder and
     * account.
     */
    private ForeignKeyReference upsertUnsecureEmail(ForeignKeyReference fromUser) {
        ForeignKeyReference objectId = new ForeignKeyReference();

        EmailSelectionCustom where = new EmailSelectionCustom();
        where.smeMessageId(email.getSmeMessageId()).and().folderId(email.getFolderId()).and().emailAccountId(emailAccountId);
        EmailCursor emailCursor = where.query(contentResolver, EmailColumns.ALL_COLUMNS);

        final EmailContentValuesCustom contentValues = email.getContentValues();
        ContentProviderOperation.Builder upsertOperation;

        if (!emailCursor.moveToFirst()) {
            upsertOperation = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values());
            objectId.setBackReferenceValue(contentProviderOperations.size());

        } else {

            // When the stored row already has a unique identifier, that identifier is kept.
            // Otherwise the stored read flag is kept, so an update does not reset whether the
            // email was read.
            if(emailCursor.getUniqueidentifier() != null) {
                email.setUniqueidentifier(emailCursor.getUniqueidentifier());
                contentValues.putUniqueidentifier(emailCursor.getUniqueidentifier());
            } else {
                email.setIsread(emailCursor.getIsread());
                contentValues.putIsread(emailCursor.getIsread());
            }

            if(!email.getHasAttachments()){
                email.setHasAttachments(emailCursor.getHasAttachments());
                contentValues.putHasAttachments(emailCursor.getHasAttachments());
            }
            upsertOperation = ContentProviderOperation.newUpdate(contentValues.uri()).withSelection(where.sel(), where.args()).withValues(contentValues.values());
            objectId.setObjectIdValue(emailCursor.getId());
        }


        if(fromUser.hasBackReference()){
            upsertOperation.withValueBackReference("from_user_id", (int) fromUser.getValue());
        } else {
            upsertOperation.withValue("from_user_id", fromUser.getValue());
        }

        ContentProviderOperation operation = upsertOperation.build();
        contentProviderOperations.add(operation);
        emailCursor.close();
        return objectId;
    }



    /**
     * Only To, CC and BCC select a list; any other type, or a null list, queues nothing. Each
     * recipient user is queued before its join row, so the join row can back-reference it.
     */
    private void upsertRecipients(RecipientType recipientType, ForeignKeyReference newEmail){
        ArrayList<EmailUser> recipients = null;
        if(recipientType.equals(RecipientType.To)){
            recipients = email.getToRecipients();
        } else if(recipientType.equals(RecipientType.CC)){
            recipients = email.getCcRecipients();
        } else if(recipientType.equals(RecipientType.BCC)){
            recipients = email.getBccRecipients();
        }
        if(recipients != null){
            for(EmailUser recipient: recipients){
                 ForeignKeyReference recipientEmailUser = upsertEmailUser(recipient);
                if (!isNonSmeEmail) {
                    upsertRecipientRelation(recipientEmailUser, newEmail, recipientType);
                } else {
                    upsertRecipientRelation(recipientEmailUser, newEmail, recipientType, recipient.getKey());
                }
            }
        }
    }

    /**
     * Always queues an insert of a join row of the given type; no lookup of existing join rows is
     * done. Each side is set from a back-reference index or a stored id.
     */
    private void upsertRecipientRelation(ForeignKeyReference emailUser, ForeignKeyReference thisEmail, RecipientType recipientType) {
        RecipientEmailContentValues contentValues = new RecipientEmailContentValues();
        contentValues.putRecipienttype(recipientType);

        ContentProviderOperation.Builder insertOperation = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values());
        if(thisEmail.hasBackReference()){
            insertOperation.withValueBackReference("email_id", (int)thisEmail.getValue());
        } else {
            insertOperation.withValue("email_id", thisEmail.getValue());
        }
        if(emailUser.hasBackReference()){
            insertOperation.withValueBackReference("email_user_id", (int)emailUser.getValue());
        } else {
            insertOperation.withValue("email_user_id", emailUser.getValue());
        }
        ContentProviderOperation operation = insertOperation.build();
        contentProviderOperations.add(operation);
    }

    /**
     * Variant used when isNonSmeEmail is true, including for the FROM relation. It also stores the
     * recipient's public key content, but only when both the key and its content are non-null.
     */
    private void upsertRecipientRelation(ForeignKeyReference emailUser, ForeignKeyReference thisEmail,
                                         RecipientType recipientType, Key recipientKey) {
        RecipientEmailContentValues contentValues = new RecipientEmailContentValues();
        contentValues.putRecipienttype(recipientType);

        if (recipientKey != null) {
            if (recipientKey.getContent() != null) {
                contentValues.putPublicKeyContent(recipientKey.getContent());
            }
        }

        ContentProviderOperation.Builder insertOperation = ContentProviderOperation
                .newInsert(contentValues.uri())
                .withValues(contentValues.values());
        if(thisEmail.hasBackReference()){
            insertOperation.withValueBackReference("email_id", (int)thisEmail.getValue());
        } else {
            insertOperation.withValue("email_id", thisEmail.getValue());
        }
        if(emailUser.hasBackReference()){
            insertOperation.withValueBackReference("email_user_id", (int)emailUser.getValue());
        } else {
            insertOperation.withValue("email_user_id", emailUser.getValue());
        }
        ContentProviderOperation operation = insertOperation.build();
        contentProviderOperations.add(operation);
    }


    /**
     * Queues one insert per non-null attachment, linked through email_id; a null or empty list and
     * null entries queue nothing. No lookup of existing attachment rows is made here.
     */
    private void upsertAttachments(ForeignKeyReference newEmail){
        if(email.getAttachments() != null && email.getAttachments().size() >0){
            for(EmailAttachment emailAttachment: email.getAttachments()){
                if(emailAttachment != null) {
                    AbstractContentValues contentValues = emailAttachment.getContentValues();
                    ContentProviderOperation.Builder insertOperation = ContentProviderOperation.newInsert(contentValues.uri()).withValues(contentValues.values());
                    if (newEmail.hasBackReference()) {
                        insertOperation.withValueBackReference("email_id", (int) newEmail.getValue());
                    } else {
                        insertOperation.withValue("email_id", newEmail.getValue());
                    }
                    ContentProviderOperation operation = insertOperation.build();
                    contentProviderOperations.add(operation);
                }
            }
        }
    }
}
