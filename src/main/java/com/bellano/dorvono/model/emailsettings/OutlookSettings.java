/*
 * Preset settings whose init() fixes IMAP on 993 with SSL/TLS and SMTP on 587 with STARTTLS, then
 * turns OAuth off. Each constructor runs init() after super(...), so these values override
 * whatever the superclass set for the server fields and the OAuth flag.
 */
package com.bellano.dorvono.model.emailsettings;

import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.generated.emailsettings.SecurityType;

public class OutlookSettings extends EmailSettings {
    public static final String INCOMING_SERVER_HOST = "imap-mail.outlook.com";
    public static final String INCOMING_SERVER_TYPE = "imap";
    public static final int INCOMING_SERVER_PORT = 993;
    public static final SecurityType INCOMING_SECURITY_TYPE = SecurityType.SSL_TLS;
    public static final String OUTGOING_SERVER_HOST = "smtp-mail.outlook.com";
    public static final String OUTGOING_SERVER_TYPE = "smtp";
    /**
     * Outgoing differs from the other presets: port 587 is paired with STARTTLS below rather than
     * SSL/TLS.
     */
    public static final int OUTGOING_SERVER_PORT = 587;
    public static final SecurityType OUTGOING_SECURITY_TYPE = SecurityType.STARTTLS;

    /**
     * Text constant for callers; nothing in this class reads it.
     */
    public static final String ERROR_ACCOUNT_NOT_VERIFIED = "delivery result banner";

    public OutlookSettings() {
        super();
        init();
    }
    public OutlookSettings(String emailAddress, String accessToken) {
        super(emailAddress, accessToken);
        init();
    }
    public OutlookSettings(String emailAddress, String password, String accessToken) {
        super(emailAddress, password, accessToken);
        init();
    }
    public OutlookSettings(EmailAccount account) {
        super(account);
        init();
    }
    public void init() {
        setIncomingServerType(INCOMING_SERVER_TYPE);
        setIncomingServerPort(INCOMING_SERVER_PORT);
        setIncomingSecurityType(INCOMING_SECURITY_TYPE);
        setIncomingServerHost(INCOMING_SERVER_HOST);

        setOutgoingServerType(OUTGOING_SERVER_TYPE);
        setOutgoingServerPort(OUTGOING_SERVER_PORT);
        setOutgoingSecurityType(OUTGOING_SECURITY_TYPE);
        setOutgoingServerHost(OUTGOING_SERVER_HOST);

        // init() is the last step of every constructor here, including those given an access
        // token, so each new instance starts with OAuth off.
        setUseOAuth(false);
    }
}
