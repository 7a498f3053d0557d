/*
 * Saves an email into a mail-server folder through an EmailSender. The folder is either given
 * directly or found by looking up a folder type for the email's account in the local database. An
 * email that already has a unique identifier and already sits in the target folder is updated in
 * place; any other email is written into the target folder.
 */
package com.bellano.dorvono.network.requests.emails;

import android.content.Context;

import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.network.email.EmailSender;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.utils.DbUtil;

public class SaveEmailToFolderCallable extends BaseMailServerCallable<Boolean> {

    private Context context;
    private EmailSender emailSender;
    private Email email;
    private Folder toFolder;
    private FolderType folderType;

    public SaveEmailToFolderCallable(Context context, EmailSender emailSender, Email email) {
        this.context = context;
        this.emailSender = emailSender;
        this.email = email;
    }

    public SaveEmailToFolderCallable(Context context, EmailSender emailSender, Email email, Folder toFolder) {
        this(context, emailSender, email);
        this.toFolder = toFolder;
    }

    public SaveEmailToFolderCallable(Context context, EmailSender emailSender, Email email, FolderType folderType) {
        this(context, emailSender, email);
        this.folderType = folderType;
    }

    @Override
    public Boolean call() throws Exception {
        if (toFolder == null) {
            toFolder = DbUtil.getFolderSynchronous(context.getContentResolver(), email.getEmailAccountId(), folderType);
        }

        // Example: a draft with a unique identifier and full folder name "Drafts", saved to
        // "Drafts", goes to saveChanges. The same draft saved to another folder, or a draft with
        // no identifier, goes to saveToFolderSynchronous.
        if (email.getUniqueidentifier() != null && email.getFullFolderName().equals(toFolder.getFullName())) {
            emailSender.saveChanges(email);
        } else {
            emailSender.saveToFolderSynchronous(email, toFolder);
        }

        // TRUE is returned whenever no exception is thrown; failures propagate out of call()
        // rather than becoming FALSE.
        return Boolean.TRUE;
    }

}
