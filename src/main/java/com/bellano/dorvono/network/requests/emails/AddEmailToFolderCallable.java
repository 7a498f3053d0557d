/*
 * Copies an Email into the account's folder of the given FolderType on the mail server and returns
 * the resulting Message. call() finds the target folder in the local database. It then builds a
 * Message from the Email through EmailSender, applies the Email's flags to it, and passes it to
 * MailUtil to add under the folder's full name.
 */
package com.bellano.dorvono.network.requests.emails;

import android.content.Context;

import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.network.email.EmailSender;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.utils.DbUtil;
import com.bellano.dorvono.utils.MailUtil;

import javax.mail.Message;

public class AddEmailToFolderCallable extends BaseMailServerCallable<Message> {
	private EmailSender emailSender;
	private Email email;
	private FolderType folderType;
	private Folder toFolder;
	private Context context;

	public AddEmailToFolderCallable(Context context, EmailSender emailSender, Email email, FolderType folderType) {
		this.context = context;
		this.emailSender = emailSender;
		this.email = email;
		this.folderType = folderType;
	}

	@Override
	public Message call() throws Exception {
		// The folder is looked up only on the first call and then reused for later calls on the
		// same instance.
		if (toFolder == null) {
			toFolder = DbUtil.getFolderSynchronous(context.getContentResolver(), email.getEmailAccountId(), folderType);
		}
		Message message = emailSender.getMessageFromEmail(email);

		message = emailSender.updateFlags(message, email);

		Message existingMessage;
		existingMessage = MailUtil.getInstance().addMessageToFolder(message, toFolder.getFullName());
		return existingMessage;
	}
}
