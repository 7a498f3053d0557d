/*
 * Makes one email address the primary account. First, every account linked to the given user has
 * its primary flag cleared. Then the account rows with that address get the flag set, and the
 * primary row with that address is read back. Clearing must come before setting, otherwise an
 * address belonging to this user would lose the flag it had just been given.
 */
package com.bellano.dorvono.tasks.db;

import android.content.ContentResolver;

import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.custom.tables.emailaccount.EmailAccountContentValuesCustom;
import com.bellano.dorvono.provider.custom.tables.emailaccount.EmailAccountSelectionCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountContentValues;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountCursor;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountSelection;
import com.bellano.dorvono.provider.generated.smeemailaccount.SmeEmailAccountSelection;

public class UpdatePrimaryEmailCallable extends BaseContentProviderCallable<EmailAccount>
{

    private String primaryEmail;
    private Long userDbId;

    /**
     * Built from a ContentResolver rather than a Context, through the base class's other
     * constructor.
     */
    public UpdatePrimaryEmailCallable(ContentResolver contentResolver, String primaryEmail, Long userDbId)
    {
        super(contentResolver);
        this.primaryEmail = primaryEmail;
        this.userDbId = userDbId;
    }

    @Override
    public EmailAccount call() throws Exception
    {
        clearPrimaryEmail(userDbId);
        setPrimaryEmail(primaryEmail);
        return getPrimaryEmail(primaryEmail);
    }


    private void clearPrimaryEmail(Long smeUserId)
    {
        EmailAccountContentValues contentValues = new EmailAccountContentValuesCustom();
        contentValues.putIsPrimary(false);

        SmeEmailAccountSelection emailAccountSelection = new SmeEmailAccountSelection();
        emailAccountSelection.smeUserId(smeUserId);

        // Grows into "id = a OR id = b ..." over the user's accounts. Example: linked accounts 3
        // and 7 give id 3 OR id 7, and both are set to non-primary.
        EmailAccountSelection selection = new EmailAccountSelection();
        boolean hasAccounts = false;
        // The link table is queried with a projection that yields email account columns, so each
        // row can be read as an EmailAccount.
        SmeEmailAccountCursorCustom accountCursor = new SmeEmailAccountCursorCustom(emailAccountSelection.query(contentResolver, SmeEmailAccountColumnsCustom.getEmailAccountProjection()));

        while(accountCursor.moveToNext())
        {
            EmailAccount account = new EmailAccount(accountCursor);
            selection.id(account.getId());
            hasAccounts = true;

            // Skipping the OR after the last row keeps the selection from ending in a dangling
            // operator.
            if(!accountCursor.isLast())
                selection.or();
        }

        accountCursor.close();
        // With no linked accounts the selection stays empty, so the update is skipped instead of
        // being sent with an empty filter.
        if(hasAccounts)
            contentValues.update(contentResolver, selection);
    }


    private void setPrimaryEmail(String emailAddress)
    {
        EmailAccountContentValues contentValues = new EmailAccountContentValuesCustom();
        contentValues.putIsPrimary(true);
        EmailAccountSelection emailAccountSelection = new EmailAccountSelection();
        // Matches on the address alone, so every account row with this address is marked primary.
        emailAccountSelection.email(emailAddress);
        contentValues.update(contentResolver, emailAccountSelection);
    }


    private EmailAccount getPrimaryEmail(String emailAddress)
    {
        EmailAccountSelectionCustom emailAccountSelection = new EmailAccountSelectionCustom();
        // Returns the first row that is both primary and has this address.
        emailAccountSelection.isPrimary(true).and().email(emailAddress);
        EmailAccountCursor cursor = emailAccountSelection.query(contentResolver);
        cursor.moveToFirst();
        EmailAccount primaryEmail = new EmailAccount(cursor);
        cursor.close();

        return primaryEmail;
    }
}
