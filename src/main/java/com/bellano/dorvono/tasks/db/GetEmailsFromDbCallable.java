/*
 * Queries the newest non-deleted emails of one account in one folder, with sender columns joined
 * in, and returns the open cursor; closing it is left to the caller.
 */
package com.bellano.dorvono.tasks.db;

import android.content.Context;

import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.provider.custom.tables.email.EmailColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.provider.custom.tables.email.EmailSelectionCustom;

public class GetEmailsFromDbCallable extends BaseContentProviderCallable<EmailCursorCustom> {

    private Long emailAccountId;
    private Folder folder;
    private int limit;

    public GetEmailsFromDbCallable(Context context, Long emailAccountId, Folder folder, int limit) {
        super(context);

        this.emailAccountId = emailAccountId;
        this.folder = folder;
        this.limit = limit;
    }

    @Override
    public EmailCursorCustom call() throws Exception {
        // The extra names are joined-table columns added to the email projection for sender
        // details.
        String[] projection = EmailColumnsCustom.getProjectionWithJoinedColumns(new String[]{"from_user_id", "email_user__personal_string",
                "email_user__email_address"});
        EmailSelectionCustom emailSelectionCustom = new EmailSelectionCustom();
        emailSelectionCustom.isdeleted(false).and().folderId(folder.getId()).and().emailAccountId(emailAccountId);
        // The row limit is appended to the ORDER BY text, so for limit 50 the clause becomes
        // "timeSent DESC LIMIT 50" and at most the 50 newest rows come back.
        emailSelectionCustom.orderBy("timeSent DESC LIMIT " + limit);

        EmailCursorCustom emailCursorCustom = new EmailCursorCustom(emailSelectionCustom.query(contentResolver, projection));
        emailCursorCustom.getCount(); //Running this here so it loads all of the data

        return emailCursorCustom;
    }
}
