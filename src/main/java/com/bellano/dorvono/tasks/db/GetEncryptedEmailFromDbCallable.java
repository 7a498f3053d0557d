/*
 * Queries an account's newest non-deleted emails that carry an encrypted data file name, across
 * all folders, and returns the open cursor. Rows are grouped by subject and timeSent, so rows
 * sharing both values collapse into one.
 */
package com.bellano.dorvono.tasks.db;

import android.content.Context;

import com.bellano.dorvono.provider.custom.tables.email.EmailColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.provider.custom.tables.email.EmailSelectionCustom;

public class GetEncryptedEmailFromDbCallable extends BaseContentProviderCallable<EmailCursorCustom> {

    private Long emailAccountId;
    private int limit;

    public GetEncryptedEmailFromDbCallable(Context context, Long emailAccountId, int limit) {
        super(context);

        this.emailAccountId = emailAccountId;
        this.limit = limit;
    }

    @Override
    public EmailCursorCustom call() throws Exception {
        String[] projection = EmailColumnsCustom.getProjectionWithJoinedColumns(new String[]{"from_user_id", "email_user__personal_string",
                "email_user__email_address"});
        EmailSelectionCustom emailSelectionCustom = new EmailSelectionCustom();
        // Rows whose file name is empty, or holds either of the two literal marker strings, are
        // excluded.
        emailSelectionCustom.isdeleted(false).and().encrypteddatafilenameNot("").and().encrypteddatafilenameNot("NULL").and().encrypteddatafilenameNot(
                "SAFE_PARCELABLE_NULL_STRING").and().emailAccountId(emailAccountId).groupBy("subject,timeSent");
        // As in the folder query, the limit rides on the ORDER BY text, so limit 20 gives
        // "timeSent DESC LIMIT 20".
        emailSelectionCustom.orderBy("timeSent DESC LIMIT " + limit);

        EmailCursorCustom emailCursorCustom = new EmailCursorCustom(emailSelectionCustom.query(contentResolver, projection));
        emailCursorCustom.getCount(); //Running this here so it loads all of the data

        return emailCursorCustom;
    }
}
