/*
 * Makes an email account the current one. It resolves the account's mail settings and verifies
 * them if needed, records the account and settings as current, then fetches the account's folders
 * from the server, saves them locally and stores the saved list in MailUtil. call runs these steps
 * and returns true, so a failure shows up only as an exception.
 */
package com.bellano.dorvono.tasks;

import android.content.Context;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.InvalidEmailSettingsException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.FolderList;
import com.bellano.dorvono.network.requests.emails.BaseMailServerCallable;
import com.bellano.dorvono.network.requests.emails.EmailFoldersCallable;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.tasks.db.UpsertEmailFoldersInDatabaseCallable;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.UserUtil;

import javax.inject.Inject;

public class SetCurrentEmailCallable extends BaseMailServerCallable<Boolean> {

    private EmailAccount emailAccount;

    private Context context;

    @Inject
    EmailSettingsApi emailSettingsApi;

    @Inject
    UserUtil userUtil;

    public SetCurrentEmailCallable(Context context, EmailAccount emailAccount) {
        this.context = context;
        this.emailAccount = emailAccount;
        // Injection happens in the constructor, so the fields are set before call runs on any
        // thread.
        SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
    }

    @Override
    public Boolean call() throws Exception {
        setCurrentEmailAccount();
        return Boolean.TRUE;
    }

    public void setCurrentEmailAccount() throws Exception{
        EmailSettings emailSettings = null;

        // Settings already attached to the account are preferred; otherwise they are loaded by
        // account id.
        if(this.emailAccount.getEmailSettings() != null){
            emailSettings = this.emailAccount.getEmailSettings();
        } else {
            emailSettings = emailSettingsApi.getSettingsForAccountIdSynchronous(this.emailAccount.getId());
        }

        // Settings that are not yet authenticated are verified and saved again; the result
        // replaces them and may be null.
        if(emailSettings != null && !emailSettings.getIsAuthenticated()){
            emailSettings = emailSettingsApi.verifyAndSaveSettingsSynchronous(context,this.emailAccount.getId());
        }

        // Checked before any state changes, so invalid settings leave the previous current account
        // in place.
        if(emailSettings == null){
            throw new InvalidEmailSettingsException();
        }

        // From here on the account is switched. If the folder fetch or the upsert throws, the
        // account stays switched while MailUtil keeps its earlier folder list.
        userUtil.setCurrentEmail(this.emailAccount);
        MailUtil.getInstance().init(emailSettings);

        EmailFoldersCallable emailFoldersCallable = new EmailFoldersCallable(context, this.emailAccount.getId());

        FolderList folderList = emailFoldersCallable.getFolderListSynchronous();

        UpsertEmailFoldersInDatabaseCallable emailFolderDbCallable = new UpsertEmailFoldersInDatabaseCallable(context, folderList, this.emailAccount);

        FolderList updatedFolderList = emailFolderDbCallable.upsertEmailFolders();

        // The list returned by the database upsert is stored, not the raw list from the server.
        MailUtil.getInstance().setSmeFolderList(updatedFolderList);
    }
}
