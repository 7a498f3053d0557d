/*
 * Turns a JavaMail message into stored body files on an Email record that the caller supplies, and
 * returns that same record. call() checks that the folder is open, then parseEmailFromMessage
 * copies the To and Cc recipients and picks a branch by MIME type. Multipart bodies are walked by
 * setTextForMultiPartMessage, which hands each leaf to setMessageBodyText. That method writes
 * plain text, HTML, PGP signature data, armored encrypted text and attachments to files through
 * FileUtil, records the paths on the Email and verifies signatures through CryptoHelpers. Parts
 * are handled in message order, so a later part of the same kind replaces the file name an earlier
 * one set.
 */
package com.bellano.dorvono.network.requests.emails;

import android.content.Context;

import com.elralin.pgp.SignatureCheckResult;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailAttachment;
import com.bellano.dorvono.model.EmailUser;
import com.bellano.dorvono.model.enums.MailServerType;
import com.bellano.dorvono.utils.EmailUtil;
import com.bellano.dorvono.utils.FileUtil;
import com.bellano.dorvono.utils.pgp.CryptoHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.spongycastle.openpgp.PGPException;

import timber.log.Timber;

public class EmailContentFetchCallable extends BaseMailServerCallable<Email> {
    /**
     * Matched against the upper-cased body text, so the armor header is found in any letter case.
     */
    private static final String BEGIN_PGP_MESSAGE = "BEGIN PGP MESSAGE";
    private Message message;
    /**
     * Record filled in by parseEmailFromMessage; its account id, unique identifier and folder id
     * key every file path written here.
     */
    private Email email;
    private boolean textIsHtml = false;
    private Context context;

    public EmailContentFetchCallable(Context context, Message message, Email email) {
        this.context = context;
        this.message = message;
        this.email = email;
    }

    @Override
    public Email call() throws Exception {
        // Shadows the field, but it receives the same object, because parseEmailFromMessage
        // returns this.email.
        Email email = null;

        try {
            // A closed folder yields null without touching the record.
            if (!message.getFolder().isOpen()) {
                return null;
            }

            email = parseEmailFromMessage(message);
            email.setMailServerType(MailServerType.MAIL_SERVER);
        } catch (IllegalStateException e) {
            return null;
        }

        return email;
    }

    /**
     * Scans every Content-Type value for application/pgp-signature, which a PGP/MIME header
     * carries in its protocol parameter, e.g. multipart/signed;
     * protocol="application/pgp-signature" returns true.
     */
    private boolean isPgpSignedMessage(Message msg) throws MessagingException {
        boolean isSigned = false;
        String[] contentTypeHeader = msg.getHeader("Content-Type");

        for (int i = 0; i < contentTypeHeader.length; i++) {
            if (contentTypeHeader[i].contains("application/pgp-signature")) {
                isSigned = true;
                break;
            }
        }
        return isSigned;
    }

    /**
     * Branches are tried in order, so a text/html message whose content is a String is handled by
     * the text/plain branch, and the later text/html branch only sees HTML content that is not a
     * String. MessagingException and IOException are logged and swallowed, which leaves the record
     * partly filled and not marked downloaded; PGPException propagates.
     */
    public Email parseEmailFromMessage(Message message) throws PGPException {
        try {
            Address toAddresses[] = message.getRecipients(Message.RecipientType.TO);
            ArrayList<EmailUser> toUsers = EmailUtil.getRecipientListFromAddressList(toAddresses);
            email.setToRecipients(toUsers);

            Address ccAddresses[] = message.getRecipients(Message.RecipientType.CC);
            ArrayList<EmailUser> ccUsers = EmailUtil.getRecipientListFromAddressList(ccAddresses);
            email.setCcRecipients(ccUsers);

            // multipart/signed counts as signed only when its Content-Type names a PGP signature;
            // other signed multiparts fall through to the generic multipart branch as unsigned.
            if (message.isMimeType("multipart/signed") && isPgpSignedMessage(message)) {
                email.setSigned(true);
                setTextForMultiPartMessage(email, (Multipart) message.getContent(), true);
            } else if (message.isMimeType("multipart/*")) {
                setTextForMultiPartMessage(email, (Multipart) message.getContent(), false);
            } else if (message.isMimeType("text/plain") || message.getContent() instanceof String) {
                String content = (String) message.getContent();

                // Armored PGP text is saved as encrypted data rather than as a readable body, even
                // when the type is text/html.
                if (content.toUpperCase().contains(BEGIN_PGP_MESSAGE)) {
                    writeEncryptedContentToFile(content);
                } else if (message.isMimeType("text/html")) {
                    // The String branch also serves text/html, stored as MessageHtml; any other
                    // type is stored as MessageText.
                    String filename = FileUtil.writeEmailStringData(context, email.getEmailAccountId(), email.getUniqueidentifier(), email.getFolderId(), "MessageHtml", content);
                    email.setHtmlMessageFilename(filename);
                } else {
                    String filename = FileUtil.writeEmailStringData(context, email.getEmailAccountId(), email.getUniqueidentifier(), email.getFolderId(), "MessageText", content);
                    email.setPlaintextmessagefilename(filename);
                }
            } else if (message.isMimeType("text/html")) {
                Multipart multi = (Multipart) message.getContent();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < multi.getCount(); i++) {
                    // Each part whose Content-Type contains text/html, ignoring case, is decoded
                    // from its transfer encoding and appended, so several HTML parts end up
                    // concatenated in one file.
                    MimeBodyPart mimePart = (MimeBodyPart) multi.getBodyPart(i);
                    String contentType = "text/html";
                    Pattern p = Pattern.compile(Pattern.quote(contentType), Pattern.CASE_INSENSITIVE);
                    Matcher m = p.matcher(mimePart.getContentType());
                    if (m.find()) {
                        stringBuilder.append(IOUtils.toString(MimeUtility.decode(mimePart.getInputStream(), mimePart.getEncoding())));
                    }
                }
                String filename = FileUtil.writeEmailStringData(context, email.getEmailAccountId(), email.getUniqueidentifier(), email.getFolderId(), "MessageHtml", stringBuilder.toString());
                email.setHtmlMessageFilename(filename);
            } else if (message.getContent() instanceof Part) {
                // Content that is itself a Part is handled as a single unsigned leaf.
                setMessageBodyText(email, (Part) message.getContent(), false);  //TODO: Should this be true/false?
            } else {
                // Otherwise the message itself is treated as one unsigned leaf part.
                setMessageBodyText(email, message, false);
            }

            //TODO: Look into whether we need to set this individially.
            email.setDownloaded(true);

        } catch (MessagingException e) {
            Timber.d("Got messaging exception: " + e.toString());
        } catch (IOException e) {
            Timber.d("Got IO exception reading message: " + e.toString());
        }

        // Returns the field rather than a new object, even when an exception was swallowed.
        return this.email;
    }

    /**
     * Walks the parts depth-first: nested multiparts recurse with the same signed flag, and every
     * other part goes to setMessageBodyText in order. In PGP/MIME signed messages the signed
     * content comes before the signature part, so the text branch runs before the signature
     * branch.
     */
    private void setTextForMultiPartMessage(Email email, Multipart content, boolean isPgpSignedMessage) throws MessagingException, IOException, PGPException {
        for (int partCount = 0; partCount < content.getCount(); partCount++) {
            Part thisBodyPart = content.getBodyPart(partCount);

            if (thisBodyPart.isMimeType("multipart/*")) {
                if (isPgpSignedMessage) {
                    setTextForMultiPartMessage(email, (Multipart) thisBodyPart.getContent(), true);
                } else {
                    setTextForMultiPartMessage(email, (Multipart) thisBodyPart.getContent(), false);
                }
            } else {
                setMessageBodyText(email, thisBodyPart, isPgpSignedMessage);
            }
        }
    }

    private void setMessageBodyText(Email email, Part thisBodyPart, boolean isMessageSigned) throws MessagingException, IOException, PGPException {
        if (thisBodyPart.isMimeType("text/plain")) {
            String text = (String) thisBodyPart.getContent();
            Timber.d("Got text: \n" + text);

            // Stored as MessageText; a later text/plain part replaces this file name.
            email.setPlaintextmessagefilename(FileUtil.writeEmailStringData(context, email.getEmailAccountId(), email.getUniqueidentifier(), email.getFolderId(), "MessageText", text));

            //TODO: Refactor into method updateAndVerifyPlainText()
            if (isMessageSigned) {
                // Verification here uses whatever signature file name the record holds at this
                // point. The application/pgp-signature branch repeats it once the signature is
                // stored, and the later result sets the verified flag.
                String filename = writeDataToVerifyToFile("DataToVerify", email);
                email.setDatatoverifyfilename(filename);
                if (CryptoHelpers.verifyMessageFromPlainText(context, filename, email.getSignaturedatafilename()) != SignatureCheckResult.SignatureVerified) {
                    email.setVerified(false);
                } else {
                    email.setVerified(true);
                }
            }

        } else if (thisBodyPart.isMimeType("text/html")) {  //TODO: Is this necessary?  Or just part.isMimeType("*"
            // store the HTML body unless it carries PGP-encrypted content

            String html = getText(thisBodyPart);
            // Null or armored HTML is not stored, so an encrypted HTML part leaves the HTML file
            // name unchanged.
            if (html == null || html.toUpperCase().contains(BEGIN_PGP_MESSAGE)) {
                //ignored
            } else {
                email.setHtmlMessageFilename(FileUtil.writeEmailStringData(context, email.getEmailAccountId(), email.getUniqueidentifier(), email.getFolderId(), "MessageHtml", html));
            }
        } else if (thisBodyPart.isMimeType("application/pgp-encrypted")) {
            // Do nothing, holder for metadata that isn't required
            Timber.d("Got encrypted message!");
        } else if (thisBodyPart.isMimeType("application/pgp-signature")) {
            Timber.d("Got signature data!");
            email.setSigned(true);
            // The signature is saved as SignatureData, copied from a stream when the content is
            // binary and written from a String otherwise.
            String filename;
            if (thisBodyPart.getContent() instanceof InputStream) {
                InputStream attachmentStream = (InputStream) thisBodyPart.getContent();

                filename = FileUtil.writeInputStreamToFile(context, email.getEmailAccountId(), email.getUniqueidentifier(), email.getFolderId(), "SignatureData", attachmentStream);
            } else {
                String text = (String) thisBodyPart.getContent();
                filename = FileUtil.writeEmailStringData(context, email.getEmailAccountId(), email.getUniqueidentifier(), email.getFolderId(), "SignatureData", text);
            }
            email.setSignaturedatafilename(filename);

            // The data to verify is rebuilt and checked against the newly stored signature;
            // verified becomes true only for SignatureVerified.
            String datatoverifyFilename = writeDataToVerifyToFile("DataToVerify", email);
            email.setDatatoverifyfilename(datatoverifyFilename);
            if (email.getSignaturedatafilename() != null) {
                if (CryptoHelpers.verifyMessageFromPlainText(context, email.getDatatoverifyfilename(), email.getSignaturedatafilename()) != SignatureCheckResult.SignatureVerified) {
                    email.setVerified(false);
                } else {
                    email.setVerified(true);
                }
            }
        } else if (thisBodyPart.isMimeType("application/*")) {
            Timber.d("Got application mime part");
            thisBodyPart.getDisposition();
            // A part named exactly encrypted.asc is read whole as text and saved like inline
            // armored content, Version header included. Any other application part becomes an
            // attachment when it has a usable name.
            if (thisBodyPart.getFileName() != null && thisBodyPart.getFileName().equals("encrypted.asc")) {
                String encryptedString = IOUtils.toString((InputStream) thisBodyPart.getContent());
                writeEncryptedContentToFile(encryptedString);
            } else {
                EmailAttachment attachment = getAttachmentFromPart(thisBodyPart, email);
                if (attachment != null) {
                    email.addAttachment(attachment);
                }
            }
        } else if (thisBodyPart.isMimeType("multipart/alternative")) {  //TODO: Refactor this.
            // Each alternative is first stored by the leaf rules. The HTML file name is then
            // overwritten with getText's pick, which is the HTML alternative when there is one and
            // the plain text otherwise.
            setTextForMultiPartMessage(email, (Multipart) thisBodyPart.getContent(), false);
            String filename;
            String html = getText(thisBodyPart);
            filename = FileUtil.writeEmailStringData(context, email.getEmailAccountId(), email.getUniqueidentifier(), email.getFolderId(), "MessageHtml", html);
            email.setHtmlMessageFilename(filename);
        } else {
            Timber.d("Got application mime part");
            String disposition = thisBodyPart.getDisposition();
            // For the remaining types, an encrypted.asc part is copied byte for byte to the
            // EncryptedText path, and no Version header is read.
            if (thisBodyPart.getFileName() != null && thisBodyPart.getFileName().equals("encrypted.asc")) {
                Timber.d("Found encrypted data!");
                // When the SME message id is set, it names the encrypted data file in place of the
                // unique identifier, matching writeEncryptedContentToFile.
                String messageuid = email.getSmeMessageId() != null ? email.getSmeMessageId() : email.getUniqueidentifier();
                String encrypteddatafilename = FileUtil.getPathForEmailData(context, email.getEmailAccountId(), messageuid, email.getFolderId(), "EncryptedText");

                File encrypteddatafileFile = new File(encrypteddatafilename);
                FileUtils.copyInputStreamToFile((InputStream) thisBodyPart.getContent(), encrypteddatafileFile);
                email.setEncrypteddatafilename(encrypteddatafilename);
            } else if (disposition != null && (disposition.toLowerCase().equals(Part.ATTACHMENT.toLowerCase()) || disposition.toLowerCase().equals(Part.INLINE.toLowerCase()))) {
                EmailAttachment attachment = getAttachmentFromPart(thisBodyPart, email);

                if (attachment != null) {
                    email.addAttachment(attachment);
                }
            }
        }
    }

    /**
     * Saves armored text under the EncryptedText path and records that path; the path is keyed by
     * the SME message id when one is present.
     */
    private void writeEncryptedContentToFile(String encryptedString) throws IOException {
        Timber.d("Found encrypted data!");
        String messageuid = email.getSmeMessageId() != null ? email.getSmeMessageId() : email.getUniqueidentifier();
        String encrypteddatafilename = FileUtil.getPathForEmailData(context, email.getEmailAccountId(), messageuid, email.getFolderId(), "EncryptedText");

        File encrypteddatafileFile = new File(encrypteddatafilename);

        // Keep the armored text's "Version" header line; empty when it can't be found.
        if (encryptedString != null) {
            // For text holding "Version: X 1.0" followed by CRLF, the substring runs up to and
            // including the newline, and both replacements leave "Version: X 1.0". With no
            // Version, startTagPosition is -1 and substring throws, giving an empty header;
            // Version with no newline after it also gives an empty header.
            int startTagPosition = encryptedString.indexOf("Version");
            int endTagPosition = encryptedString.indexOf("\n", startTagPosition);

            try {
                String versionHeaderString = encryptedString.substring(startTagPosition, endTagPosition + 1);
                versionHeaderString = versionHeaderString.replace("\r", "");
                versionHeaderString = versionHeaderString.replace("\n", "");
                email.setVersionHeader(versionHeaderString);
            } catch (IndexOutOfBoundsException e) {
                email.setVersionHeader("");
            }
        }

        FileUtils.writeStringToFile(encrypteddatafileFile, encryptedString);
        email.setEncrypteddatafilename(encrypteddatafilename);
    }

    /**
     * Copies the part's content stream to an attachment path built from the sanitized base name
     * and returns null when there is no usable name. The attachment records the full path, not the
     * bare name.
     */
    private EmailAttachment getAttachmentFromPart(Part thisBodyPart, Email email) throws MessagingException, IOException {
        EmailAttachment attachment;
        String attachmentName = getAttachmentBaseName(thisBodyPart.getFileName());

        if (attachmentName != null) {
            Timber.d("Found attachment!");
            String encrypteddatafilename = FileUtil.getPathForAttachment(context, email.getEmailAccountId(), email.getUniqueidentifier(), email.getFolderId(), attachmentName);
            //TODO: Does this happen on the UI thread?
            File encrypteddatafileFile = new File(encrypteddatafilename);
            FileUtils.copyInputStreamToFile((InputStream) thisBodyPart.getContent(), encrypteddatafileFile);
            attachment = new EmailAttachment();
            attachment.setFileName(encrypteddatafilename);
            Timber.d("Added attachment: " + attachment.getFilename());
        } else {
            Timber.d("Error reading attachment; no file name!");
            attachment = null;
        }
        return attachment;
    }

    /**
     * Keeps the text after the last slash or backslash, so docs\..\a.pdf gives a.pdf. For
     * report.pdf both lastIndexOf calls return -1, the start is 0 and the name stays whole. Empty
     * input, ".", ".." and names ending in a separator give null.
     */
    private static String getAttachmentBaseName(String name) {
        if (name == null) {
            return null;
        }
        String baseName = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (baseName.isEmpty() || baseName.equals(".") || baseName.equals("..")) {
            return null;
        }
        return baseName;
    }

    /**
     * Rejoins the lines with CRLF and adds one after the last line too: "a\nb" becomes
     * "a\r\nb\r\n". Bytes are read with the platform default charset.
     */
    private String getStringFromInputStream(InputStream is) throws IOException {

        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();

        String line;
        br = new BufferedReader(new InputStreamReader(is));
        while ((line = br.readLine()) != null) {
            sb.append(line + "\r\n");
        }
        return sb.toString();
    }

    /**
     * Writes the whole message, headers included, to the path FileUtil gives for the datatype and
     * returns that path.
     */
    private String writeMessageToFile(MimeMessage message, String datatype, Email email) throws IOException, MessagingException {
        String attachmentFilename = FileUtil.getPathForEmailData(context, email.getEmailAccountId(), email.getUniqueidentifier(), email.getFolderId(), datatype);
        File dataFile = new File(attachmentFilename);

        FileOutputStream outFile = FileUtils.openOutputStream(dataFile);

        message.writeTo(outFile);
        outFile.flush();

        outFile.close();

        return attachmentFilename;
    }

    /**
     * Trims the stored plain-text body and writes it as UTF-8, so leading and trailing whitespace
     * are left out of the data checked against the signature.
     */
    private String writeDataToVerifyToFile(String datatype, Email email) throws IOException, MessagingException {
        String datatoverifyfilename = FileUtil.getPathForEmailData(context, email.getEmailAccountId(), email.getUniqueidentifier(), email.getFolderId(), datatype);
        File file = new File(datatoverifyfilename);
        String partString = email.getPlainTextBodyDataString();
        partString = partString.trim();
        FileUtils.writeStringToFile(file, partString, Charset.forName("UTF-8"));
        return datatoverifyfilename;
    }

    /**
     * Works like writeMessageToFile but writes one part, with its headers.
     */
    private String writePartToFile(Part thisBodyPart, String datatype, Email email) throws IOException, MessagingException {
        String attachmentFilename = FileUtil.getPathForEmailData(context, email.getEmailAccountId(), email.getUniqueidentifier(), email.getFolderId(), datatype);
        File dataFile = new File(attachmentFilename);

        FileOutputStream outFile = FileUtils.openOutputStream(dataFile);

        thisBodyPart.writeTo(outFile);
        outFile.flush();

        outFile.close();

        return attachmentFilename;
    }

    // Returns the body text of a part; for multipart/alternative the HTML alternative wins over plain text.
    private String getText(Part p) throws
            MessagingException, IOException {
        // A text part returns its content as it is and records whether it was HTML.
        if (p.isMimeType("text/*")) {
            String s = (String) p.getContent();
            textIsHtml = p.isMimeType("text/html");
            return s;
        }

        if (p.isMimeType("multipart/alternative")) {
            // prefer html text over plain text
            Multipart mp = (Multipart) p.getContent();
            String text = null;
            // Plain text is kept only as a fallback. A non-null HTML part returns at once, and any
            // other part type returns its own result, even null, ending the scan. For [text/plain,
            // text/html] the HTML wins; for [text/plain] the plain text is returned.
            for (int i = 0; i < mp.getCount(); i++) {
                Part bp = mp.getBodyPart(i);
                if (bp.isMimeType("text/plain")) {
                    if (text == null)
                        text = getText(bp);
                } else if (bp.isMimeType("text/html")) {
                    String s = getText(bp);
                    if (s != null)
                        return s;
                } else {
                    return getText(bp);
                }
            }
            return text;
        } else if (p.isMimeType("multipart/*")) {
            Multipart mp = (Multipart) p.getContent();
            for (int i = 0; i < mp.getCount(); i++) {
                String s = getText(mp.getBodyPart(i));
                if (s != null)
                    return s;
            }
        }
        return null;
    }

}
