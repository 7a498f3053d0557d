/*
 * Save-email task whose target folder is fixed to drafts, so queued drafts go through the same
 * save path.
 */
package com.bellano.dorvono.tasks.taskqueue;

import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.provider.generated.folder.FolderType;

public class SaveEmailToDraftTask extends SaveEmailTask {
    public SaveEmailToDraftTask(EmailSettings emailSettings, Email email) {
        super(emailSettings, email, FolderType.DRAFTS);
    }
}
