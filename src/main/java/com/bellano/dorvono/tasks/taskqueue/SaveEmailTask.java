package com.bellano.dorvono.tasks.taskqueue;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.network.email.EmailSender;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;

public class SaveEmailTask implements com.squareup.tape.Task<SaveEmailTask.Callback> {
    protected EmailSettings emailSettings;
    protected Email email;
    protected FolderType folderType;

    public SaveEmailTask(EmailSettings emailSettings, Email email, FolderType folderType) {
        this.emailSettings = emailSettings;
        this.email = email;
        this.folderType = folderType;
    }

    /**
     * Saves the email to the folder. The {@link Callback#onSuccess()} callback method is called on success of the task.
     *
     * @param callback which has the success and failure callback methods.
     */
    @Override
    public void execute(final Callback callback) {
        SecureMyEmailApplication app = SecureMyEmailApplication.getInstance();
        if (app == null) {
            callback.onFailure();
            return;
        }

        final EmailSender emailSender = new EmailSender(emailSettings);

        final EmailApi emailApi = new EmailApi(app);
        emailApi.saveEmailToFolder(emailSender, email, folderType, new DataApi.Callback() {
            @Override
            public void onSuccess(Object data) {
                emailApi.upsertEmailInContentProvider(email, email.getFolder(), emailSettings.getEmailAccountId().longValue());
                callback.onSuccess();
            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                callback.onFailure();
            }
        });
    }

    /**
     * Object to perform the callbacks for onSuccess and onFailure
     */
    interface Callback {

        /**
         * Called when the email has been saved to the folder
         */
        void onSuccess();

        /**
         * Called when saving the email to the folder has failed
         */
        void onFailure();
    }
}
