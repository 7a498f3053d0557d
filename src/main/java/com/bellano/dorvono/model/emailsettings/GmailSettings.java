/*
 * Preset settings whose init() fixes both servers to constant hosts: IMAP on 993 and SMTP on 465,
 * both with SSL/TLS. Each constructor calls init() right after super(...), so these values replace
 * any server fields the superclass constructor set, and calling init() again restores them. Unlike
 * OutlookSettings and YahooSettings, init() leaves the OAuth flag untouched.
 */
package com.bellano.dorvono.model.emailsettings;

import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.generated.emailsettings.SecurityType;

public class GmailSettings extends EmailSettings {
    public static final String INCOMING_SERVER_HOST = "imap.gmail.com";
    public static final String INCOMING_SERVER_TYPE = "imap";
    public static final int INCOMING_SERVER_PORT = 993;
    public static final SecurityType SECURITY_TYPE = SecurityType.SSL_TLS;
    public static final String OUTGOING_SERVER_HOST = "smtp.gmail.com";
    public static final String OUTGOING_SERVER_TYPE = "smtp";
    public static final int OUTGOING_SERVER_PORT = 465;
    public GmailSettings() {
        super();
        init();
    }
    public GmailSettings(String emailAddress, String accessToken) {
        super(emailAddress, accessToken);
        init();
    }
    public GmailSettings(String emailAddress, String password, String accessToken) {
        super(emailAddress, password, accessToken);
        init();
    }
    public GmailSettings(EmailAccount account) {
        super(account);
        init();
    }
    public void init() {
        setIncomingServerType(INCOMING_SERVER_TYPE);
        setIncomingServerPort(INCOMING_SERVER_PORT);
        setIncomingSecurityType(SECURITY_TYPE);
        // Hosts are constants, so the address's domain is not used, unlike DefaultEmailSettings.
        setIncomingServerHost(INCOMING_SERVER_HOST);

        setOutgoingServerType(OUTGOING_SERVER_TYPE);
        setOutgoingServerPort(OUTGOING_SERVER_PORT);
        setOutgoingSecurityType(SECURITY_TYPE);
        setOutgoingServerHost(OUTGOING_SERVER_HOST);
    }
}
