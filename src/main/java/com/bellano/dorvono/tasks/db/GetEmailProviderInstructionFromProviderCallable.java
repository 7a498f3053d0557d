/*
 * Looks up the setup instruction text for an email address's provider. The address's domain
 * selects a provider-domain row, whose provider server id selects instruction rows, and the first
 * instruction for any device or for Android whose server type is "both" or equals the requested
 * type is returned. When no domain row or no instruction matches, the fixed text "No instructions
 * available." is returned instead of null.
 */
package com.bellano.dorvono.tasks.db;

import android.content.ContentResolver;

import com.bellano.dorvono.model.emailproviders.EmailProviderInstruction;
import com.bellano.dorvono.provider.generated.emailproviderdomain.EmailProviderDomainCursor;
import com.bellano.dorvono.provider.generated.emailproviderdomain.EmailProviderDomainSelection;
import com.bellano.dorvono.provider.generated.emailproviderinstruction.EmailProviderInstructionCursor;
import com.bellano.dorvono.provider.generated.emailproviderinstruction.EmailProviderInstructionSelection;
import com.bellano.dorvono.utils.EmailUtil;

public class GetEmailProviderInstructionFromProviderCallable extends BaseContentProviderCallable<String> {
    private String emailAddress;
    private String serverType;

    public GetEmailProviderInstructionFromProviderCallable(String emailAddress, String serverType, ContentResolver contentResolver) {
        super(contentResolver);

        this.emailAddress = emailAddress;
        this.serverType = serverType;
    }

    @Override
    public String call() throws Exception {
        String domain = EmailUtil.getDomainFromEmailAddress(emailAddress);
        EmailProviderDomainSelection emailProviderDomainSelection = new EmailProviderDomainSelection();
        emailProviderDomainSelection.name(domain);

        EmailProviderDomainCursor emailProviderDomainCursor = emailProviderDomainSelection.query(contentResolver);
        try {
            // Only the first domain row with this name is used; further rows with the same name
            // are ignored.
            if (emailProviderDomainCursor.moveToFirst()) {
                EmailProviderInstructionSelection emailProviderInstructionSelection = new EmailProviderInstructionSelection();
                emailProviderInstructionSelection.emailProviderProviderId(emailProviderDomainCursor.getEmailProviderProviderServerId());

                EmailProviderInstructionCursor emailProviderInstructionCursor = emailProviderInstructionSelection.query(contentResolver);
                try {
                    // Rows are checked in cursor order and the loop returns on the first match;
                    // rows with a null device type or null server type are skipped.
                    while (emailProviderInstructionCursor.moveToNext()) {
                        String deviceType = emailProviderInstructionCursor.getDeviceType();
                        if (deviceType != null && (deviceType.equals(EmailProviderInstruction.DEVICE_TYPE_ANY) || deviceType.equals(EmailProviderInstruction.DEVICE_TYPE_ANDROID))) {
                            String serverType = emailProviderInstructionCursor.getServerType();
                            if (serverType != null) {
                                if (serverType.equals(EmailProviderInstruction.SERVER_TYPE_BOTH)) {//If server type matches, return what we have.
                                    return emailProviderInstructionCursor.getContent();
                                } else if (serverType.equals(this.serverType)) {
                                    return emailProviderInstructionCursor.getContent();
                                }
                            }
                        }
                    }
                } finally {
                    // These finally blocks close both cursors even when a match returns early from
                    // inside the loop.
                    emailProviderInstructionCursor.close();
                }
            }
        } finally {
            emailProviderDomainCursor.close();
        }

        return "No instructions available.";
    }
}
