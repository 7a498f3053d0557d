/*
 * Holds one mail account's incoming and outgoing server settings and converts them between four
 * forms: database cursor rows and content values, server request and response objects, Parcelable
 * transport, and the values used by the UI and mail code. Passwords are stored encrypted with the
 * account's public key and decrypted with its private key, both taken from the application
 * instance; a password field can therefore hold plain text or an armored PGP message, and the
 * password getters decrypt lazily. Security types move between SecurityType constants and several
 * accepted text spellings. Domain checks on the address and incoming host decide OAuth support
 * when useOAuth is unset.
 */
package com.bellano.dorvono.model;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.constants.Domain;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.EmailServerResponse;
import com.bellano.dorvono.provider.custom.tables.emailsettings.EmailSettingsContentvaluesCustom;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsCursor;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsModel;
import com.bellano.dorvono.provider.generated.emailsettings.SecurityType;
import com.bellano.dorvono.utils.pgp.CryptoHelpers;

import org.apache.commons.lang3.StringUtils;

public class EmailSettings implements EmailSettingsModel {
    /**
     * getSecurityTypeFromString accepts all of these strings without regard to case, several
     * mapping to one constant, while getSecurityTypeString emits only SSL_TLS, NONE,
     * SSL_TLS_TRUST_ALL, STARTTLS and STARTTLS_TRUST_ALL_0.
     */
    public static final String SECURITY_TYPE_SSL = "SSL";

    public static final String SECURITY_TYPE_PLAIN = "Plain";

    public static final String SECURITY_TYPE_STARTTLS = "STARTTLS";

    public static final String SECURITY_TYPE_STARTTLS_TRUST_ALL_0 = "STARTTLS (Accept all certificates)";

    public static final String SECURITY_TYPE_STARTTLS_TRUST_ALL_1 = "STARTTLS_Accept_all";

    public static final String SECURITY_TYPE_SSL_TLS = "SSL/TLS";

    public static final String SECURITY_TYPE_SSL_TLS_TRUST_ALL = "SSL/TLS (Accept all certificates)";

    public static final String SECURITY_TYPE_SSL_TRUST_ALL = "SSL_Accept_All";

    public static final String SECURITY_TYPE_NONE = "None";

    protected long dbId; // Unique Id of this email settings entry within the app

    /**
     * Neither the cursor constructor nor getContentValues touches emailAccount; among the shown
     * code only the setter and the Parcelable wrapper carry it.
     */
    EmailAccount emailAccount;
    Long emailAccountId; // if this is from server set to refer to email account on server

    String emailAddress;
    String incomingUsername;
    /**
     * May hold plain text or an armored PGP message; getIncomingPassword replaces the latter with
     * its decryption on first call.
     */
    String incomingPassword;
    String incomingServerType;
    /**
     * 0 means unset: isValid rejects it, yet the network objects still send it.
     */
    int incomingServerPort;

    SecurityType incomingSecurityType;

    String outgoingPassword;
    String outgoingUsername;
    String outgoingServerType;
    int outgoingServerPort;

    SecurityType outgoingSecurityType;

    String incomingServerHost;

    boolean isAuthenticated;

    String outgoingServerHost;

    String incomingInstruction;

    String outgoingInstruction;

    // Server's id for the incoming portion
    Long smeIncomingId;

    /**
     * Set through setAuthError, which strips the javax.mail. package prefix.
     */
    protected String authError;

    /**
     * Null means no explicit choice, in which case getUseOauth falls back to hasOauthSupport.
     */
    Boolean useOAuth;
    String refreshToken;

    public EmailSettings() {
    }

    /**
     * The single username serves as the address and as both server logins, and the one password
     * goes to both servers.
     */
    public EmailSettings(String username, String password) {
        setEmailAddress(username);
        setIncomingUsername(username);
        setIncomingPassword(password);
        setOutgoingUsername(username);
        setOutgoingPassword(password);
    }

    public EmailSettings(String emailAddress, String username, String password) {
        setEmailAddress(emailAddress);
        setIncomingUsername(username);
        setIncomingPassword(password);
        setOutgoingUsername(username);
        setOutgoingPassword(password);
    }

    /**
     * Loads one database row; passwords are decrypted on load, while values the stored form held
     * as plain text come back unchanged.
     */
    public EmailSettings(EmailSettingsCursor obj) {
        setId(obj.getId());
        emailAccountId = obj.getEmailAccountId();
        emailAddress = obj.getEmailAddress();
        incomingUsername = obj.getIncomingUsername();
        incomingPassword = getDecryptedPassword(obj.getIncomingPassword());
        incomingServerType = obj.getIncomingServerType();
        incomingServerHost = obj.getIncomingServerHost();
        incomingServerPort = obj.getIncomingServerPort();
        incomingSecurityType = obj.getIncomingSecurityType();
        outgoingUsername = obj.getOutgoingUsername();
        outgoingPassword = getDecryptedPassword(obj.getOutgoingPassword());
        outgoingServerType = obj.getOutgoingServerType();
        outgoingServerHost = obj.getOutgoingServerHost();
        outgoingServerPort = obj.getOutgoingServerPort();
        outgoingSecurityType = obj.getOutgoingSecurityType();
        isAuthenticated = obj.getIsAuthenticated();
        // The setters take a primitive long, so passing a null Long would throw while unboxing;
        // the check leaves the id null instead.
        if (obj.getSmeIncomingId() != null) {
            setSmeIncomingId(obj.getSmeIncomingId());
        }
        if (obj.getSmeOutgoingId() != null) {
            setSmeOutgoingId(obj.getSmeOutgoingId());
        }
        useOAuth = obj.getUseOauth();
        refreshToken = obj.getRefreshToken();
    }

    public EmailSettings(EmailAccount account) {
        emailAccountId = account.getId();
        emailAddress = account.getEmail();
        incomingUsername = account.getEmail();
        outgoingUsername = account.getEmail();
    }

    /**
     * Builds the row for the database, encrypting both passwords with the account's public key;
     * dbId, emailAccount and authError are not written.
     */
    public EmailSettingsContentvaluesCustom getContentValues() {
        EmailSettingsContentvaluesCustom c = new EmailSettingsContentvaluesCustom();

        c.putEmailAddress(emailAddress);

        c.putIncomingUsername(incomingUsername);
        c.putIncomingServerHost(incomingServerHost);
        c.putIncomingServerPort(incomingServerPort);
        c.putIncomingServerType(incomingServerType);
        c.putIncomingSecurityType(incomingSecurityType);

        c.putOutgoingUsername(outgoingUsername);
        c.putOutgoingServerHost(outgoingServerHost);
        c.putOutgoingServerPort(outgoingServerPort);
        c.putOutgoingServerType(outgoingServerType);
        c.putOutgoingSecurityType(outgoingSecurityType);

        // Unlike emailAccountId, the two server ids just below are put even when null.
        if (emailAccountId != null) {
            c.putEmailAccountId(emailAccountId);
        }
        c.putSmeIncomingId(smeIncomingId);
        c.putSmeOutgoingId(smeOutgoingId);
        c.putIsAuthenticated(isAuthenticated);

        if (incomingPassword != null) {
            String encryptedIncomingPassword = getEncryptedPassword(incomingPassword);
            // getEncryptedPassword returns null when encryption fails, and the column is then left
            // out of the values instead of being written as plain text.
            if (encryptedIncomingPassword != null) {
                c.putIncomingPassword(encryptedIncomingPassword);
            }
        }
        if (outgoingPassword != null) {
            String encryptedOutgoingPassword = getEncryptedPassword(outgoingPassword);
            if (encryptedOutgoingPassword != null) {
                c.putOutgoingPassword(encryptedOutgoingPassword);
            }
        }

        // Both optional OAuth values are put only when set, so a null useOAuth is never stored as
        // false.
        if (useOAuth != null) {
            c.putUseOauth(useOAuth);
        }

        if (refreshToken != null) {
            c.putRefreshToken(refreshToken);
        }
        return c;
    }

    /**
     * Fills the incoming side and the address from a server response, always as IMAP.
     */
    public void setIncomingSettings(EmailServerResponse response) {
        smeIncomingId = response.getId();
        emailAddress = response.getEmail();
        incomingUsername = response.getUsername();
        incomingServerHost = response.getHost();
        incomingServerPort = response.getPort();
        incomingServerType = "imap";
        // A missing SSL level falls back to SSL_TLS; a level string no constant matches leaves the
        // type null.
        if (response.getSslLevel() != null) {
            incomingSecurityType = getSecurityTypeFromString(response.getSslLevel());
        }
        else {
            incomingSecurityType = SecurityType.SSL_TLS;
        }
    }

    /**
     * Unlike the incoming side, the address stays as it is, and a missing SSL level keeps the
     * previous security type.
     */
    public void setOutgoingSettings(EmailServerResponse response) {
        smeOutgoingId = response.getId();
        outgoingUsername = response.getUsername();
        outgoingServerHost = response.getHost();
        outgoingServerPort = response.getPort();
        outgoingServerType = "smtp";
        if (response.getSslLevel() != null) {
            outgoingSecurityType = getSecurityTypeFromString(response.getSslLevel());
        }
    }

    /**
     * Builds the request for the incoming server; email and username are sent only when
     * emailAddress is set, so an incoming username without an address is dropped.
     */
    public EmailServerResponse getIncomingSettingsNetworkObject() {
        EmailServerResponse response = new EmailServerResponse();
        // only set username and email if they were present
        if (emailAddress != null) {
            response.setEmail(getEmailAddress());
            response.setUsername(getIncomingUsername());
        }
        if (incomingServerHost != null) {
            response.setHost(incomingServerHost);
        }
        // The port is sent even when it is 0.
        response.setPort(incomingServerPort);
        if (incomingSecurityType != null) {
            response.setSslLevel(getIncomingSecurityTypeString());
        }
        // The id may be null for settings the server does not know yet.
        response.setId(smeIncomingId);
        response.setServerType("imap");
        return response;
    }

    /**
     * The outgoing counterpart of getIncomingSettingsNetworkObject, gated on emailAddress in the
     * same way and always marked SMTP.
     */
    public EmailServerResponse getOutgoingSettingsNetworkObject() {
        EmailServerResponse response = new EmailServerResponse();
        // only set username and email if they were present
        if (emailAddress != null) {
            response.setEmail(getEmailAddress());
            response.setUsername(getOutgoingUsername());
        }
        if (outgoingServerHost != null) {
            response.setHost(outgoingServerHost);
        }
        response.setPort(outgoingServerPort);
        if (outgoingSecurityType != null) {
            response.setSslLevel(getOutoingSecurityTypeString());
        }

        response.setId(smeOutgoingId);
        response.setServerType("smtp");
        return response;
    }

    /**
     * Both hosts and the address must be non-null and both ports nonzero; usernames and passwords
     * are not checked.
     */
    public boolean isValid() {
        return (incomingServerHost != null && incomingServerPort != 0 && outgoingServerHost != null && outgoingServerPort != 0 && emailAddress != null);
    }

    @Override
    public long getId() {
        return dbId;
    }

    public void setId(long id) {
        this.dbId = id;
    }

    @Override
    public Long getEmailAccountId() {
        return emailAccountId;
    }

    public void setEmailAccountId(long id) {
        this.emailAccountId = id;
    }

    @Override
    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    public String getIncomingUsername() {
        return incomingUsername;
    }

    public void setIncomingUsername(String incomingUsername) {
        this.incomingUsername = incomingUsername;
    }

    @Override
    public String getIncomingPassword() {
        // A password that still contains the PGP armor header is decrypted and written back to the
        // field, so later calls return the cached plain text without decrypting again.
        if (StringUtils.contains(incomingPassword, "-----BEGIN PGP MESSAGE-----")) {
            incomingPassword = getDecryptedPassword(incomingPassword);
        }
        return incomingPassword;
    }

    public void setIncomingPassword(String incomingPassword) {
        this.incomingPassword = incomingPassword;
    }

    @Override
    public String getOutgoingUsername() {
        return outgoingUsername;
    }

    public void setOutgoingUsername(String outgoingUsername) {
        this.outgoingUsername = outgoingUsername;
    }

    @Override
    public String getOutgoingPassword() {
        if (StringUtils.contains(outgoingPassword, "-----BEGIN PGP MESSAGE-----")) {
            outgoingPassword = getDecryptedPassword(outgoingPassword);
        }
        return outgoingPassword;
    }

    public void setOutgoingPassword(String outgoingPassword) {
        this.outgoingPassword = outgoingPassword;
    }

    @Override
    public String getIncomingServerType() {
        return incomingServerType;
    }

    public void setIncomingServerType(String incomingServerType) {
        this.incomingServerType = incomingServerType;
    }

    @Override
    public Integer getIncomingServerPort() {
        return incomingServerPort;
    }

    public void setIncomingServerPort(int incomingServerPort) {
        this.incomingServerPort = incomingServerPort;
    }

    @Override
    public String getOutgoingServerType() {
        return outgoingServerType;
    }

    public void setOutgoingServerType(String outgoingServerType) {
        this.outgoingServerType = outgoingServerType;
    }

    @Override
    public Integer getOutgoingServerPort() {
        return outgoingServerPort;
    }

    public void setOutgoingServerPort(int outgoingServerPort) {
        this.outgoingServerPort = outgoingServerPort;
    }

    @Override
    public SecurityType getIncomingSecurityType() {
        return incomingSecurityType;
    }

    public void setIncomingSecurityType(SecurityType incomingSecurityType) {
        this.incomingSecurityType = incomingSecurityType;
    }

    public void setIncomingSecurityTypeString(String incomingSecurityType) {
        this.incomingSecurityType = getSecurityTypeFromString(incomingSecurityType);
    }

    public String getIncomingSecurityTypeString() {
        return this.getSecurityTypeString(this.incomingSecurityType);
    }

    @Override
    public SecurityType getOutgoingSecurityType() {
        return outgoingSecurityType;
    }

    /**
     * Null is replaced by SSL_TLS, while setIncomingSecurityType stores null as given.
     */
    public void setOutgoingSecurityType(SecurityType outgoingSecurityType) {
        if (outgoingSecurityType != null) {
            this.outgoingSecurityType = outgoingSecurityType;
        }
        else {
            this.outgoingSecurityType = SecurityType.SSL_TLS;
        }
    }

    public void setOutgoingSecurityTypeString(String outgoingSecurityType) {
        this.outgoingSecurityType = getSecurityTypeFromString(outgoingSecurityType);
    }

    public String getOutoingSecurityTypeString() {
        return this.getSecurityTypeString(this.outgoingSecurityType);
    }

    /**
     * typeStr must not be null, since equalsIgnoreCase is called on it. Example: "ssl" matches SSL
     * and yields SSL_TLS, "plain" yields None, and an unlisted string such as "TLS" falls through
     * every branch and yields null.
     */
    public static SecurityType getSecurityTypeFromString(String typeStr) {
        SecurityType type = null;
        if (typeStr.equalsIgnoreCase(SECURITY_TYPE_SSL_TLS) || typeStr.equalsIgnoreCase(SECURITY_TYPE_SSL)) {

            type = SecurityType.SSL_TLS;
        }
        else if (typeStr.equalsIgnoreCase(SECURITY_TYPE_NONE) || typeStr.equalsIgnoreCase(SECURITY_TYPE_PLAIN)) {

            type = SecurityType.None;
        }
        else if (typeStr.equalsIgnoreCase(SECURITY_TYPE_SSL_TLS_TRUST_ALL) || typeStr.equalsIgnoreCase(SECURITY_TYPE_SSL_TRUST_ALL)) {

            type = SecurityType.SSL_TLS_TRUST_ALL;
        }
        else if (typeStr.equalsIgnoreCase(SECURITY_TYPE_STARTTLS)) {

            type = SecurityType.STARTTLS;
        }
        else if (typeStr.equalsIgnoreCase(SECURITY_TYPE_STARTTLS_TRUST_ALL_0) || typeStr.equalsIgnoreCase(SECURITY_TYPE_STARTTLS_TRUST_ALL_1)) {

            type = SecurityType.STARTTLS_TRUST_ALL;
        }
        return type;
    }

    /**
     * The reverse of getSecurityTypeFromString, using one spelling per constant; for instance
     * STARTTLS_TRUST_ALL yields "STARTTLS (Accept all certificates)", which parses back to the
     * same constant, and null yields null.
     */
    public static String getSecurityTypeString(SecurityType securityType) {
        String type = null;
        if (securityType == SecurityType.SSL_TLS) {
            type = SECURITY_TYPE_SSL_TLS;
        }
        else if (securityType == SecurityType.None) {
            type = SECURITY_TYPE_NONE;
        }
        else if (securityType == SecurityType.SSL_TLS_TRUST_ALL) {
            type = SECURITY_TYPE_SSL_TLS_TRUST_ALL;
        }
        else if (securityType == SecurityType.STARTTLS) {
            type = SECURITY_TYPE_STARTTLS;
        }
        else if (securityType == SecurityType.STARTTLS_TRUST_ALL) {
            type = SECURITY_TYPE_STARTTLS_TRUST_ALL_0;
        }
        return type;
    }

    @Override
    public String getIncomingServerHost() {
        return incomingServerHost;
    }

    public void setIncomingServerHost(String incomingServerHost) {
        this.incomingServerHost = incomingServerHost;
    }

    @Override
    public String getOutgoingServerHost() {
        return outgoingServerHost;
    }

    public void setOutgoingServerHost(String outgoingServerHost) {
        this.outgoingServerHost = outgoingServerHost;
    }

    /**
     * Server's id for the outgoing portion, paired with smeIncomingId and sent back by
     * getOutgoingSettingsNetworkObject.
     */
    Long smeOutgoingId;

    @Override
    public Long getSmeIncomingId() {
        return smeIncomingId;
    }

    public void setSmeIncomingId(long smeIncomingId) {
        this.smeIncomingId = smeIncomingId;
    }

    @Override
    public Long getSmeOutgoingId() {
        return smeOutgoingId;
    }

    public void setSmeOutgoingId(long smeOutgoingId) {
        this.smeOutgoingId = smeOutgoingId;
    }

    @Override
    public boolean getIsAuthenticated() {
        return isAuthenticated;
    }

    public void setIsAuthenticated(boolean isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    public String getAuthError() {
        return this.authError;
    }

    public void setAuthError(String authError) {
        if (authError != null) {
            // Every occurrence of the prefix is removed, so
            // "javax.mail.AuthenticationFailedException: x" becomes
            // "AuthenticationFailedException: x"; null is stored as null.
            this.authError = authError.replace("javax.mail.", "");
        }
        else {
            this.authError = authError;
        }
    }

    /**
     * Lets callers tell an explicit choice from the default that getUseOauth fills in.
     */
    public Boolean isUseOauthNull() {
        return useOAuth == null;
    }

    @Override
    public Boolean getUseOauth() {
        // With useOAuth unset, the answer follows the domain checks, so changing the address or
        // incoming host can change it.
        return useOAuth == null ? hasOauthSupport() : useOAuth;
    }

    public boolean hasOauthSupport() {
        return isGmail() || isOutlook() || isYahoo();
    }

    public void setUseOAuth(boolean useOAuth) {
        this.useOAuth = useOAuth;
    }

    public boolean isOutlook() {
        // Case-sensitive substring tests on the address or the incoming host; either one matching
        // any Domain.Outlook constant is enough.
        return (emailAddress != null && (emailAddress.contains(Domain.Outlook.OUTLOOK) || emailAddress.contains(Domain.Outlook.HOTMAIL) || emailAddress.contains(Domain.Outlook.LIVE) || emailAddress
                .contains(Domain.Outlook.MSN) || emailAddress.contains(Domain.Outlook.PASSPORT) || emailAddress
                .contains(Domain.Outlook.OFFICE365))) || (incomingServerHost != null && (incomingServerHost.contains(Domain.Outlook.OUTLOOK) || incomingServerHost.contains(Domain.Outlook.HOTMAIL)
                || incomingServerHost.contains(Domain.Outlook.LIVE) || incomingServerHost.contains(Domain.Outlook.MSN) || incomingServerHost.contains(Domain.Outlook.PASSPORT) || incomingServerHost
                .contains(Domain.Outlook.OFFICE365)));
    }

    public boolean isGmail() {
        return (emailAddress != null && (emailAddress.contains(Domain.Google.GMAIL) || emailAddress.contains(Domain.Google.GOOGLEMAIL))) || (incomingServerHost != null && (incomingServerHost
                .contains(Domain.Google.GMAIL) || incomingServerHost.contains(Domain.Google.GOOGLEMAIL)));
    }

    public boolean isYahoo() {
        return (emailAddress != null && emailAddress.contains(Domain.Yahoo.YAHOO)) || (incomingServerHost != null && incomingServerHost
                .contains(Domain.Yahoo.YAHOO));
    }

    public boolean isExchange() {
        // Tests only the OUTLOOK, HOTMAIL and OFFICE365 constants, so it can be false where
        // isOutlook is true, for example when only the LIVE or MSN constant matches.
        return emailAddress != null && (emailAddress.contains(Domain.Outlook.OUTLOOK) || emailAddress.contains(Domain.Outlook.HOTMAIL) || emailAddress.contains(Domain.Outlook.OFFICE365)) || incomingServerHost != null && (incomingServerHost.contains(Domain.Outlook.OUTLOOK) || incomingServerHost
                .contains(Domain.Outlook.HOTMAIL) || incomingServerHost.contains(Domain.Outlook.OFFICE365));
    }

    public String getEncryptedPassword(String plainText) {
        SecureMyEmailApplication app = SecureMyEmailApplication.getInstance();

        try {
            // Any exception is printed and turned into null, which getContentValues treats as
            // nothing to store.
            return CryptoHelpers.encryptString(app, plainText, app.getAccountPublicKey());
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getDecryptedPassword(String cipherText) {
        // a password saved while the account had no password key was kept as it is (see encryptString); none is none
        if (!StringUtils.contains(cipherText, "-----BEGIN PGP MESSAGE-----")) {
            return cipherText;
        }
        // If decryption throws, the empty string is returned, not the cipher text.
        String decryptedText = "";
        SecureMyEmailApplication app = SecureMyEmailApplication.getInstance();
        try {
            decryptedText = CryptoHelpers.decryptString(app, cipherText, app.getAccountPrivateKey());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return decryptedText;
    }

    @Override
    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public boolean hasRefreshToken() {
        // Both null and the empty string count as no token.
        return StringUtils.isNotEmpty(refreshToken);
    }

    /**
     * Sets the same password for both servers without encrypting it; encryption happens only in
     * getContentValues.
     */
    public void setBothPasswords(String password) {
        setIncomingPassword(password);
        setOutgoingPassword(password);
    }

    public EmailAccount getEmailAccount() {
        return emailAccount;
    }

    public void setEmailAccount(EmailAccount emailAccount) {
        this.emailAccount = emailAccount;
    }
}
