/*
 * Produces EmailSettings for an account by starting from its address and password and filling in
 * server details from locally stored provider data. The address's domain picks a provider-domain
 * row. That row's provider server id then selects an "imap" server row for the incoming settings
 * and, only if that row exists, an "smtp" row for the outgoing settings. Any lookup that finds
 * nothing leaves the matching settings unset, so an unknown domain yields settings that hold only
 * the credentials.
 */
package com.bellano.dorvono.tasks.db;

import android.content.ContentResolver;
import android.content.Context;
import android.database.CursorWrapper;

import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.emailproviders.EmailProviderServer;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.custom.tables.emailproviderserver.EmailProviderServerCursorCustom;
import com.bellano.dorvono.provider.generated.emailproviderdomain.EmailProviderDomainCursor;
import com.bellano.dorvono.provider.generated.emailproviderdomain.EmailProviderDomainSelection;
import com.bellano.dorvono.provider.generated.emailproviderserver.EmailProviderServerSelection;
import com.bellano.dorvono.utils.EmailUtil;

public class GetEmailSettingsFromProviderCallable extends BaseContentProviderCallable<EmailSettings> {

    private EmailAccount emailAccount;

    public GetEmailSettingsFromProviderCallable(EmailAccount emailAccount, Context context) {
        super(context);

        this.emailAccount = emailAccount;
    }

    public GetEmailSettingsFromProviderCallable(EmailAccount emailAccount, ContentResolver contentResolver) {
        super(contentResolver);

        this.emailAccount = emailAccount;
    }


    @Override
    public EmailSettings call() throws Exception {
        EmailSettings emailSettings = new EmailSettings(emailAccount.getEmail(), emailAccount.getPassword());

        String domain = EmailUtil.getDomainFromEmailAddress(emailAccount.getEmail());
        EmailProviderDomainSelection emailProviderDomainSelection = new EmailProviderDomainSelection();
        emailProviderDomainSelection.name(domain);

        EmailProviderDomainCursor emailProviderDomainCursor = emailProviderDomainSelection.query(contentResolver);
        // Only the first domain row with this name is used.
        if (emailProviderDomainCursor.moveToFirst()) {
            //Incoming settings
            EmailProviderServerSelection emailProviderServerSelection = new EmailProviderServerSelection();
            // Filters by the domain row's server id and by server type, so there is one query per
            // direction.
            emailProviderServerSelection.emailProviderProviderServerId(emailProviderDomainCursor.getEmailProviderProviderServerId()).and().serverType(
                    "imap");

            CursorWrapper cursorWrapper = emailProviderServerSelection.query(contentResolver);
            if (cursorWrapper.moveToFirst()) {
                EmailProviderServer emailProviderServer = new EmailProviderServer(new EmailProviderServerCursorCustom(cursorWrapper));

                emailSettings.setIncomingServerType(emailProviderServer.getServerType());
                emailSettings.setIncomingServerHost(emailProviderServer.getHost());
                // getPort's value is cast to int for the settings.
                emailSettings.setIncomingServerPort((int) emailProviderServer.getPort());
                emailSettings.setIncomingSecurityType(EmailSettings.getSecurityTypeFromString(emailProviderServer.getSocketType()));
                // The imap cursor is closed here because the same variable is reused for the smtp
                // query below.
                cursorWrapper.close();


                //Outgoing Settings
                emailProviderServerSelection = new EmailProviderServerSelection();
                emailProviderServerSelection.emailProviderProviderServerId(emailProviderDomainCursor.getEmailProviderProviderServerId()).and().serverType(
                        "smtp");

                cursorWrapper = emailProviderServerSelection.query(contentResolver);
                // If no smtp row exists, the outgoing fields stay unset while the incoming ones
                // remain filled.
                if (cursorWrapper.moveToFirst()) {
                    emailProviderServer = new EmailProviderServer(new EmailProviderServerCursorCustom(cursorWrapper));

                    emailSettings.setOutgoingServerType(emailProviderServer.getServerType());
                    emailSettings.setOutgoingServerHost(emailProviderServer.getHost());
                    emailSettings.setOutgoingServerPort((int) emailProviderServer.getPort());
                    emailSettings.setOutgoingSecurityType(EmailSettings.getSecurityTypeFromString(emailProviderServer.getSocketType()));
                }
            }
            // Closes whichever cursor the variable last held: the smtp cursor when an imap row was
            // found, or the unmatched imap cursor otherwise.
            cursorWrapper.close();
        }
        emailProviderDomainCursor.close();

        // Returned even when nothing matched, so the result is never null.
        return emailSettings;
    }
}
