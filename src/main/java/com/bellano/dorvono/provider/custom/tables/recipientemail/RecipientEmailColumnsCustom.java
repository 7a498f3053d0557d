/*
 * Builds one projection for a recipient-email query joined with the email and email-user tables,
 * and qualifies each joined column with its join alias.
 */
package com.bellano.dorvono.provider.custom.tables.recipientemail;

import com.bellano.dorvono.provider.generated.email.EmailColumns;
import com.bellano.dorvono.provider.generated.emailuser.EmailUserColumns;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientEmailColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecipientEmailColumnsCustom extends RecipientEmailColumns {

    /**
     * Returns a new array on every call, so callers may change it.
     */
    public static String[] getAllColumnsWithJoins() {
        List<String> recipientEmailColumns = new ArrayList<>(Arrays.asList(RecipientEmailColumns.ALL_COLUMNS));
        List<String> emailColumns = new ArrayList<>(Arrays.asList(EmailColumns.ALL_COLUMNS));
        // Prefixes each email column with its join alias so the name cannot be confused with a
        // recipient-email column. For example, a column "x" becomes "recipient_email__email.x".
        for (int i=0; i<emailColumns.size(); i++) {
            emailColumns.set(i, "recipient_email__email." + emailColumns.get(i));
        }
        List<String> emailUserColumns = new ArrayList<>(Arrays.asList(EmailUserColumns.ALL_COLUMNS));
        for (int i=0; i<emailUserColumns.size(); i++) {
            emailUserColumns.set(i, "recipient_email__email_user." + emailUserColumns.get(i));
        }

        List<String> allColumns = new ArrayList<>();
        // Recipient-email columns come first and stay unqualified, then email columns, then
        // email-user columns. The lengths add up, so 3, 4 and 2 columns give 9 entries.
        allColumns.addAll(recipientEmailColumns);
        allColumns.addAll(emailColumns);
        allColumns.addAll(emailUserColumns);
        return allColumns.toArray(new String[allColumns.size()]);
    }
}
