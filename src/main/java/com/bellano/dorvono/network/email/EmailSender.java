/*
 * Sends mail over SMTP and stores message copies in IMAP folders for one account's outgoing
 * settings. The constructor copies host and credentials, builds SMTP properties for either OAuth
 * or the chosen security type, and creates a Session that uses this object as its Authenticator.
 * sendMail and testConnection open a transport named "smtps" or "smtp" according to isSslEnabled.
 * After sending, a copy is appended to the account's sent folder unless the folder or sender
 * address matches one of the excluded cases. Private helpers assemble PGP/MIME encrypted and
 * signed bodies using an in-memory DataSource.
 */
package com.bellano.dorvono.network.email;

import android.content.ContentResolver;
import android.content.Context;

import com.bellano.dorvono.constants.Domain;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.provider.generated.emailsettings.SecurityType;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.utils.DbUtil;
import com.bellano.dorvono.utils.EmailUtil;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.pgp.MimeHelpers;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.util.MailSSLSocketFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Security;
import java.util.Calendar;
import java.util.Properties;
import java.util.TimeZone;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Authenticator;
import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;

import timber.log.Timber;

public class EmailSender extends Authenticator {

    static {
        // Runs once when the class is loaded, registering the JSSE provider before any Session or
        // SSL socket is created.
        Security.addProvider(new JSSEProvider());
    }

    private String mailhost;
    private String user;
    private String password;
    private Session session;

    private EmailSettings emailSettings;
    /**
     * Used for both the read and connect timeouts, in milliseconds: 300000 ms is five minutes.
     */
    private static String TIMEOUT = "300000";

    /**
     * Chooses the transport name, "smtps" when true and "smtp" otherwise. It is set only by the
     * security-type switch, so on the OAuth path it keeps its default of false.
     */
    private boolean isSslEnabled;

    public EmailSender(EmailSettings emailSettings) {
        this.emailSettings = emailSettings;

        // These fields must be set before setProperties runs, because setDefaultSmtpProperties
        // reads mailhost.
        user = emailSettings.getOutgoingUsername();
        password = emailSettings.getOutgoingPassword();
        mailhost = emailSettings.getOutgoingServerHost();

        Properties properties = new Properties();

        setProperties(properties, emailSettings.getOutgoingSecurityType(), emailSettings.getOutgoingServerPort());

        // Passing this as the authenticator makes the session call getPasswordAuthentication when
        // it needs credentials.
        session = Session.getInstance(properties, this);
    }

    private void setProperties(Properties properties, final SecurityType securityType, final int outgoingServerPort) {
        setDefaultSmtpProperties(properties);

        // The null check comes first, so getUseOauth is read only when a value is stored. When
        // OAuth is on, the security-type switch is skipped entirely.
        if (!emailSettings.isUseOauthNull() && emailSettings.getUseOauth()) {
            setOAuthProperties(properties);
        } else {
            // securityType must not be null: a switch on a null enum throws NullPointerException.
            switch (securityType) {
                case SSL_TLS:
                    setSslProperties(properties);
                    isSslEnabled = true;
                    break;
                case SSL_TLS_TRUST_ALL:
                    setSslProperties(properties);
                    // Trust-all settings are added after the SSL settings. The true flag stores
                    // the socket factory under the smtps key.
                    setTrustAll(properties, true);
                    isSslEnabled = true;
                    break;
                case STARTTLS:
                    setStartTlsProperties(properties);
                    isSslEnabled = false;
                    break;
                case STARTTLS_TRUST_ALL:
                    setStartTlsProperties(properties);
                    // The false flag stores the socket factory under the smtp key, matching the
                    // plain "smtp" transport used with STARTTLS.
                    setTrustAll(properties, false);
                    isSslEnabled = false;
                    break;
                default:
                    // Any other security type gets only the defaults, with no auth, SSL or
                    // STARTTLS properties.
                    isSslEnabled = false;
            }
        }
    }

    /**
     * Runs before every other property setter, so their values for the same keys, such as
     * mail.transport.protocol, overwrite these.
     */
    private void setDefaultSmtpProperties(final Properties properties) {
        properties.setProperty("mail.transport.protocol", "smtp");
        properties.setProperty("mail.host", mailhost);
        // The port goes in with put, so it is stored as the port value itself rather than as a
        // String.
        properties.put("mail.smtp.port", emailSettings.getOutgoingServerPort());
        properties.put("mail.smtp.socketFactory.fallback", "false");
        properties.setProperty("mail.smtp.quitwait", "false");
        properties.put("mail.smtp.timeout", TIMEOUT);
        properties.put("mail.smtp.connectiontimeout", TIMEOUT);
    }

    /**
     * Outlook accounts upgrade with STARTTLS and all others use SSL from the start. In both cases
     * the password passed to connect is sent through the XOAUTH2 mechanism.
     */
    private void setOAuthProperties(final Properties properties) {
        properties.put("mail.smtp.auth", "true");
        if (emailSettings.isOutlook()) {
            properties.put("mail.smtp.starttls.enable", "true");
        } else {
            properties.put("mail.smtp.ssl.enable", "true");
        }
        properties.put("mail.smtp.auth.mechanisms", "XOAUTH2");
    }

    private void setSslProperties(final Properties properties) {
        properties.setProperty("mail.transport.protocol", "smtps");
        properties.put("mail.smtp.auth", "true");
        properties.setProperty("mail.smtp.ssl.enable", "true");
    }

    private void setStartTlsProperties(final Properties properties) {
        properties.setProperty("mail.transport.protocol", "smtp");
        properties.put("mail.smtp.auth", "true");
        properties.put("mail.smtp.starttls.enable", "true");
    }

    /**
     * The factory skips host certificate checks. If it cannot be created, the error is only logged
     * and no factory property is set, so the connection falls back to default certificate
     * handling.
     */
    private void setTrustAll(final Properties properties, final boolean isSmtps) {
        try {
            MailSSLSocketFactory sf = new MailSSLSocketFactory();
            sf.setTrustAllHosts(true);
            if (isSmtps) {
                properties.put("mail.smtps.ssl.socketFactory", sf);
            } else {
                properties.put("mail.smtp.ssl.socketFactory", sf);
            }
        } catch (GeneralSecurityException e) {
            Timber.d("Got security exception!");
        }
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password);
    }

    /**
     * Connects with the current settings and closes again. A failure to connect throws
     * MessagingException to the caller, and no transport is left open.
     */
    public void testConnection() throws MessagingException {
        String transport = isSslEnabled ? "smtps" : "smtp";
        Transport transporter = session.getTransport(transport);
        transporter.connect(emailSettings.getOutgoingServerHost(),
                            emailSettings.getOutgoingServerPort(),
                            emailSettings.getOutgoingUsername(),
                            emailSettings.getOutgoingPassword());
        transporter.close();
    }

    public Message getMessageFromEmail(Email email) throws Exception {
        // Signed or encrypted emails go through the PGP message builder, and all others through
        // the plain builder, both on this session.
        if (email.isSignedOrEncrypted()) {
            return EmailUtil.getPGPMessageFromEmail(email, session);
        } else {
            return EmailUtil.getMessageFromEmail(email, session);
        }
    }

    /**
     * The transport is closed in the finally block even if sending fails. The sent-folder lookup
     * and save happen only after a successful send, and their exceptions still reach the caller.
     */
    public void sendMail(ContentResolver contentResolver, Email email) throws Exception {
        Message message = getMessageFromEmail(email);

        String transport = isSslEnabled ? "smtps" : "smtp";
        Transport trans = session.getTransport(transport);
        trans.connect(emailSettings.getOutgoingServerHost(),
                      emailSettings.getOutgoingServerPort(),
                      emailSettings.getOutgoingUsername(),
                      emailSettings.getOutgoingPassword());

        try {
            trans.sendMessage(message, message.getAllRecipients());
        } finally {
            trans.close();
        }

        Folder sentFolder = DbUtil.getFolderSynchronous(contentResolver, email.getEmailAccountId(), FolderType.SENT);
        String fromemailaddress = email.getFromemailaddress();
        // Saves a sent copy only when the sent folder is not Gmail's and the sender address
        // contains none of the listed Outlook-family domain strings. The contains checks are
        // case-sensitive substring matches.
        if (!sentFolder.isGmailSentFolder() && !fromemailaddress.contains(Domain.Outlook.OUTLOOK) &&
                !fromemailaddress.contains(Domain.Outlook.HOTMAIL) &&!fromemailaddress.contains(Domain.Outlook.LIVE) &&
                !fromemailaddress.contains(Domain.Outlook.MSN) &&!fromemailaddress.contains(Domain.Outlook.PASSPORT)
                && !fromemailaddress.contains(Domain.Outlook.OFFICE365)) {
            saveToFolderSynchronous(email, sentFolder);
        }
    }

    /**
     * Finds the folder of the given type for the email's account, then delegates the actual save.
     */
    public void saveToFolderSynchronous(Context context, Email email, final FolderType sent) throws Exception {
        Folder sentFolder = DbUtil.getFolderSynchronous(context.getContentResolver(), email.getEmailAccountId(), sent);
        saveToFolderSynchronous(email, sentFolder);
    }

    /**
     * Rebuilds the message from the email. If the email already sits in a folder of the same type,
     * the server copy with its numeric uid is flagged deleted and expunged before the new copy is
     * appended, so saving a draft again replaces it rather than duplicating it. Long.valueOf
     * throws NumberFormatException if the uid is not numeric.
     */
    public void saveToFolderSynchronous(Email email, Folder folder) throws Exception {
        Message message = getMessageFromEmail(email);
        // A message without a sent date gets the current UTC time, so the stored copy has a date.
        if (message.getSentDate() == null) {
            message.setSentDate(Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime());
        }

        IMAPFolder sentNetworkFolder = MailUtil.getInstance().getReadWriteFolder(folder.getFullName());
        if (email.getFolder() != null && email.getFolder().getType() == folder.getType()) {
            //remove the existing copy in this folder before appending the new one
            Message messageOnServer = sentNetworkFolder.getMessageByUID(Long.valueOf(email.getUniqueidentifier()));
            if (messageOnServer != null) {
                messageOnServer.setFlag(Flags.Flag.DELETED, true);
                sentNetworkFolder.expunge(new Message[]{messageOnServer});
            }
        }
        sentNetworkFolder.appendUIDMessages(new Message[]{message});
    }

    /**
     * Builds the message and calls saveChanges, which updates its MIME headers. Any failure while
     * building or saving is thrown to the caller.
     */
    public void saveChanges(Email email) throws Exception {
        Message message = getMessageFromEmail(email);
        message.saveChanges();
    }

    public void saveToDraftsSynchronous(Context context, final Email email) throws Exception {
        saveToFolderSynchronous(context, email, FolderType.DRAFTS);
    }

    /**
     * Uses a fresh random boundary for each message. The encrypted part is built without a base64
     * header, and the message content type is multipart/encrypted with the matching protocol and
     * boundary.
     */
    private MimeMessage setEncryptedContent(final MimeMessage message, final String contents) throws MessagingException {
        final String boundary = MimeHelpers.getRandomCryptoBoundary();
        String encryptedDataPart = getEncryptedMessageWithPgpHeaders(contents, boundary, "application/pgp-encrypted", Boolean.FALSE);
        String toType = getPgpContentTypeString("multipart/encrypted;", "application/pgp-encrypted", boundary);
        message.setDataHandler(new DataHandler(new ByteArrayDataSource(
                encryptedDataPart.getBytes(), toType)));

        return message;
    }

    /**
     * Lays out a preamble, a version-identification part containing "Version: 1", and an
     * attachment part holding the armored contents. Each part begins with "--" plus the boundary
     * and CRLF line endings.
     */
    private String getEncryptedMessageWithPgpHeaders(final String contents, final String boundary, final String encryptedDataContentType, final Boolean isBase64) {
        String body = "";
        body += "This is an OpenPGP/MIME encrypted message (RFC 4880 and 3156)\r\n";
        body += "--" + boundary + "\r\n";
        body += "Content-Type: " + encryptedDataContentType + "\r\n";
        body += "Content-Description: PGP/MIME version identification\r\n";
        body += "\r\n";
        body += "Version: 1\r\n";
        body += "\r\n";
        body += "--" + boundary + "\r\n";
        body += "Content-Type: application/octet-stream; name=\"encrypted.asc\"\r\n";
        body += "Content-Description: OpenPGP encrypted message\r\n";

        // isBase64 is a boxed Boolean and is unboxed here, so a null argument would throw
        // NullPointerException.
        if (isBase64) {
            body += "Content-Transfer-Encoding: base64\r\n";
        }

        body += "Content-Disposition: attachment; filename=\"encrypted.asc\"\r\n";
        body += "\r\n";
        body += contents;
        body += "\r\n";
        body += "--" + boundary;

        return body;
    }

    /**
     * Wraps the signed body in a new body part whose content type declares pgp-sha512 as the
     * digest algorithm, with a fresh random boundary.
     */
    private MimeBodyPart setSignedContent(final String contents, final String signature) throws MessagingException {
        final MimeBodyPart bodyPart = new MimeBodyPart();
        final String boundary = MimeHelpers.getRandomCryptoBoundary();
        String signedDataPart = getSignedMessageWithPgpHeaders(contents, signature, boundary, "application/pgp-signature");
        String toType = getPgpContentTypeString("multipart/signed; micalg=pgp-sha512;", "application/pgp-signature", boundary);
        bodyPart.setDataHandler(new DataHandler(new ByteArrayDataSource(
                signedDataPart.getBytes(), toType)));

        return bodyPart;
    }

    /**
     * The first part is the plain text wrapped by MimeHelpers with a UTF-8 text type, and the
     * second is the signature attachment. The final boundary ends with "--" to close the
     * multipart.
     */
    private String getSignedMessageWithPgpHeaders(final String contents, final String signature, final String boundary, final String signatureType) {
        String body = "";
        body += "This is an OpenPGP/MIME signed message (RFC 4880 and 3156)\r\n";
        body += "--" + boundary + "\r\n";
        body += MimeHelpers.getMimeWrappedSinglePartMessage(contents, "text/plain; charset=utf-8");
        body += "\r\n";
        body += "--" + boundary + "\r\n";
        body += "Content-Type: " + signatureType + "; name=\"signature.asc\"\r\n";
        body += "Content-Description: OpenPGP digital signature\r\n";
        body += "Content-Disposition: attachment; filename=\"signature.asc\"\r\n";
        body += "\r\n";
        body += signature;
        body += "\r\n";
        body += "--" + boundary + "--";

        return body;
    }

    /**
     * Example: ("multipart/signed; micalg=pgp-sha512;", "application/pgp-signature", "b1") gives
     * multipart/signed; micalg=pgp-sha512;protocol="application/pgp-signature";boundary="b1".
     */
    private String getPgpContentTypeString(String typeString, String contentTypeOption, String boundary) {
        String body = "";
        body += typeString;
        body += "protocol=\"" + contentTypeOption + "\";";
        body += "boundary=\"" + boundary + "\"";

        return body;
    }

    /**
     * Read-only in-memory DataSource: each getInputStream call returns a new stream over the same
     * byte array, and writing throws IOException.
     */
    public static class ByteArrayDataSource implements DataSource {

        private String type;
        private byte[] data;

        public ByteArrayDataSource(byte[] data, String type) {
            super();
            this.data = data;
            this.type = type;
        }

        public ByteArrayDataSource(byte[] data) {
            super();
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String getContentType() {
            // With no type given, the content type defaults to application/octet-stream.
            if (type == null) {
                return "application/octet-stream";
            } else {
                return type;
            }
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return new ByteArrayInputStream(data);
        }

        @Override
        public String getName() {
            return "ByteArrayDataSource";
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            throw new IOException("Not Supported");
        }
    }

    /**
     * Delegates to EmailUtil to apply the email's flags to the message.
     */
    public Message updateFlags(Message message, Email email) {
        return EmailUtil.updateEmailFlags(message, email);
    }

    public EmailSettings getEmailSettings() {
        return emailSettings;
    }

    /**
     * Replaces the settings that later connect calls read host, port and credentials from. The
     * session properties and the user, password and mailhost fields are fixed in the constructor
     * and keep their old values.
     */
    public void setEmailSettings(EmailSettings emailSettings) {
        this.emailSettings = emailSettings;
    }
}
