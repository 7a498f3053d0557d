/*
 * Fills in mail server settings for an address that has no dedicated preset: IMAP on 993 and SMTP
 * on 465, both SSL/TLS, with hosts built from the address's domain. Each constructor runs
 * super(...) first and then init(), so these values replace whatever the superclass set for the
 * same fields.
 */
package com.bellano.dorvono.model.emailsettings;

import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.generated.emailsettings.SecurityType;

public class DefaultEmailSettings extends EmailSettings {
    public static final String FORMAT_INCOMING_SERVER_HOST = "imap.mail.%s";
    public static final String FORMAT_OUTGOING_SERVER_HOST = "smtp.mail.%s";
    public static final String INCOMING_SERVER_TYPE = "imap";
    public static final int INCOMING_SERVER_PORT = 993;
    public static final SecurityType SECURITY_TYPE = SecurityType.SSL_TLS;
    public static final String OUTGOING_SERVER_TYPE = "smtp";
    public static final int OUTGOING_SERVER_PORT = 465;
    public DefaultEmailSettings() {
        super();
        init();
    }
    public DefaultEmailSettings(String emailAddress, String accessToken) {
        super(emailAddress, accessToken);
        init();
    }
    public DefaultEmailSettings(String emailAddress, String password, String accessToken) {
        super(emailAddress, password, accessToken);
        init();
    }
    public DefaultEmailSettings(EmailAccount account) {
        super(account);
        init();
    }
    public void init() {
        setIncomingServerType(INCOMING_SERVER_TYPE);
        setIncomingServerPort(INCOMING_SERVER_PORT);
        setIncomingSecurityType(SECURITY_TYPE);

        setOutgoingServerType(OUTGOING_SERVER_TYPE);
        setOutgoingServerPort(OUTGOING_SERVER_PORT);
        setOutgoingSecurityType(SECURITY_TYPE);

        // Reads the address stored by the superclass constructor, which is why init() must run
        // after super(...); with no usable domain the two hosts are not set here.
        String domain = getDomain(this.getEmailAddress());
        if (domain != null)
        {
            setIncomingServerHost(String.format(FORMAT_INCOMING_SERVER_HOST, domain));
            setOutgoingServerHost(String.format(FORMAT_OUTGOING_SERVER_HOST, domain));
        }
    }

    public String getDomain(String emailAddress) {
        if (emailAddress == null)
            return null;
        String domain = null;
        try {
            domain = emailAddress.split("@")[1];
        }
        catch (NullPointerException ignored) {
        }
        catch (IndexOutOfBoundsException ignored) {
        }
        return domain;
    }
}
