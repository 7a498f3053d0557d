/*
 * Represents one email message: its identifiers and sync ids, folder, flags, sender and recipient
 * lists, and attachments. It also holds the paths of the files that contain the plain, HTML,
 * encrypted, signature and to-verify content. The email is filled from either of two database
 * cursors, turned into content values for storage, and copied by the Email$$Parcelable wrapper,
 * which writes every field except signedMessage. Bodies are not held in memory: the
 * set…InTemporaryFile methods write text to a file and keep only its path, and the matching
 * getters read the file again. Several getters derive values from other fields: encryption and
 * signing state from file paths, download state from body paths, and folder names from the folder
 * with an INBOX fallback.
 */
package com.bellano.dorvono.model;

import android.content.Context;
import android.net.Uri;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.enums.ComposeType;
import com.bellano.dorvono.model.enums.MailServerType;
import com.bellano.dorvono.provider.custom.tables.email.EmailContentValuesCustom;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.provider.custom.tables.emailuser.EmailUserCursorCustom;
import com.bellano.dorvono.provider.custom.tables.recipientemail.RecipientEmailCursorCustom;
import com.bellano.dorvono.provider.generated.email.EmailModel;
import com.bellano.dorvono.provider.generated.emailattachment.EmailAttachmentCursor;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.provider.generated.recipientemail.RecipientType;
import com.bellano.dorvono.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.mail.Address;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class Email implements EmailModel, Cloneable {

    /**
     * A named list type for emails that adds nothing to ArrayList.
     */
    public static class EmailList extends ArrayList<Email> {

    }

    /**
     * Emails start as NEW, and neither cursor constructor changes this.
     */
    ComposeType composeType = ComposeType.NEW;

    /**
     * Null until set. hasVerificationStatus counts null as having a status, because only
     * VERIFICATION_STATUS_NOT_SIGNED counts as none.
     */
    VerificationStatus verificationStatus;

    protected List<Key> encryptionKeys;

    /**
     * Defaults to FALSE, as does isVerified below. Both cursor constructors overwrite these two
     * flags with whatever the cursor returns.
     */
    protected Boolean isSigned = Boolean.FALSE;

    protected Boolean isVerified = Boolean.FALSE;

    protected SmeUser smeUser;

    protected MailServerType mailServerType;

    String uniqueidentifier;

    protected String smeMessageId;

    protected String smeVerificationCode;

    protected long dbId;

    protected Long folderId;

    /**
     * This field and folderName are caches. The folder-name getters fill them from folder, or with
     * INBOX, the first time they are read while null.
     */
    protected String fullFolderName;

    protected String folderName;

    protected Long emailAccountId;

    String subject;

    Boolean isread;

    Boolean isflagged;

    Boolean isdeleted;

    protected Boolean isDownloaded;

    /**
     * A primitive kept in step with the attachment list by setAttachments and addAttachment.
     * getContentValues can set it to true but never to false.
     */
    protected boolean hasAttachments;

    Date timesent;

    String toemailAddress;

    String fromemailaddress;

    String frompersonalstring;

    String plaintextmessagefilename;

    String htmlMessageFilename;

    String contenttype;

    String encrypteddatafilename;

    String signaturedatafilename;

    String datatoverifyfilename;

    /**
     * Boxed, but getFromUserId returns a primitive long, so reading it while null throws
     * NullPointerException.
     */
    Long fromUserId;

    EmailUser fromEmailUser;

    ArrayList<EmailUser> toRecipients;

    ArrayList<EmailUser> ccRecipients;

    ArrayList<EmailUser> bccRecipients;

    /**
     * None of the three unsecure lists are filled by the cursor constructors or written by
     * getContentValues. getAllRecipientsUnsecure needs all three to be non-null.
     */
    ArrayList<EmailUser> toRecipientsUnsecure;

    ArrayList<EmailUser> ccRecipientsUnsecure;

    ArrayList<EmailUser> bccRecipientsUnsecure;

    protected Folder folder;

    ArrayList<EmailAttachment> attachments;

    protected String versionHeader;

    protected String imapSynchId;

    protected String nonSmeStatus;

    protected Date expirationTime;

    public Email() {

    }

    /**
     * Copies the columns of the cursor's current row. Only To and CC recipients are loaded. BCC,
     * the unsecure lists, attachments, folder, folder names, encryption keys, content type,
     * verification code and signing key stay at their defaults. As a result, the folder-name
     * getters fall back to INBOX unless a name is set later.
     */
    public Email(EmailCursorCustom emailCursor) {
        uniqueidentifier = emailCursor.getUniqueidentifier();
        smeMessageId = emailCursor.getSmeMessageId();
        dbId = emailCursor.getId();
        folderId = emailCursor.getFolderId();
        emailAccountId = emailCursor.getEmailAccountId();
        subject = emailCursor.getSubject();
        isread = emailCursor.getIsread();
        isflagged = emailCursor.getIsflagged();
        isdeleted = emailCursor.getIsdeleted();
        isDownloaded = emailCursor.getIsDownloaded();
        hasAttachments = emailCursor.getHasAttachments();
        timesent = emailCursor.getTimesent();
        frompersonalstring = emailCursor.getFrompersonalstring();
        fromemailaddress = emailCursor.getFromemailaddress();
        plaintextmessagefilename = emailCursor.getPlaintextmessagefilename();
        htmlMessageFilename = emailCursor.getHtmlMessageFilename();
        encrypteddatafilename = emailCursor.getEncrypteddatafilename();
        signaturedatafilename = emailCursor.getSignaturedatafilename();
        datatoverifyfilename = emailCursor.getDatatoverifyfilename();
        fromUserId = emailCursor.getFromUserId();
        fromEmailUser = emailCursor.getFromUser();
        versionHeader = emailCursor.getVersionHeader();
        isSigned = emailCursor.getIsSigned();
        isVerified = emailCursor.getIsVerified();
        imapSynchId = emailCursor.getImapSynchId();
        nonSmeStatus = emailCursor.getNonSmeStatus();
        expirationTime = emailCursor.getExpirationTime();

        toRecipients = emailCursor.getRecipients(RecipientType.To);
        ccRecipients = emailCursor.getRecipients(RecipientType.CC);
    }

    /**
     * Same mapping as the EmailCursorCustom constructor, read through the Email-prefixed getters
     * of this cursor type, with the same fields left unset.
     */
    public Email(RecipientEmailCursorCustom emailCursor) {
        uniqueidentifier = emailCursor.getEmailUniqueidentifier();
        smeMessageId = emailCursor.getEmailSmeMessageId();
        dbId = emailCursor.getEmailId();
        folderId = emailCursor.getEmailFolderId();
        emailAccountId = emailCursor.getEmailEmailAccountId();
        subject = emailCursor.getEmailSubject();
        isread = emailCursor.getEmailIsread();
        isflagged = emailCursor.getEmailIsflagged();
        isdeleted = emailCursor.getEmailIsdeleted();
        isDownloaded = emailCursor.getEmailIsDownloaded();
        hasAttachments = emailCursor.getEmailHasAttachments();
        timesent = emailCursor.getEmailTimesent();
        frompersonalstring = emailCursor.getEmailFrompersonalstring();
        fromemailaddress = emailCursor.getEmailFromemailaddress();
        plaintextmessagefilename = emailCursor.getEmailPlaintextmessagefilename();
        htmlMessageFilename = emailCursor.getEmailHtmlMessageFilename();
        encrypteddatafilename = emailCursor.getEmailEncrypteddatafilename();
        signaturedatafilename = emailCursor.getEmailSignaturedatafilename();
        datatoverifyfilename = emailCursor.getEmailDatatoverifyfilename();
        fromUserId = emailCursor.getEmailFromUserId();
        fromEmailUser = emailCursor.getFromUser();
        versionHeader = emailCursor.getEmailVersionHeader();
        isSigned = emailCursor.getEmailIsSigned();
        isVerified = emailCursor.getEmailIsVerified();
        imapSynchId = emailCursor.getEmailImapSynchId();
        nonSmeStatus = emailCursor.getEmailNonSmeStatus();
        expirationTime = emailCursor.getEmailExpirationTime();

        toRecipients = emailCursor.getRecipients(RecipientType.To);
        ccRecipients = emailCursor.getRecipients(RecipientType.CC);
    }

    /**
     * Builds the content values for this email. Body file paths, user, folder and account ids, and
     * the download flag are put only when non-null, so a null leaves the column out instead of
     * storing null. Subject, flags, content type, version header, crypto flags and expiration are
     * put even when null. The method also sets hasAttachments to true when the attachment list is
     * non-empty, which changes this email.
     */
    public EmailContentValuesCustom getContentValues() {

        EmailContentValuesCustom emailContentValues = new EmailContentValuesCustom();

        emailContentValues.putUniqueidentifier(getUniqueidentifier());
        emailContentValues.putSmeMessageId(getSmeMessageId());
        emailContentValues.putSubject(getSubject());
        emailContentValues.putFromemailaddress(getFromemailaddress());
        emailContentValues.putFrompersonalstring(getFrompersonalstring());
        emailContentValues.putIsflagged(getIsflagged());
        emailContentValues.putIsread(getIsread());
        emailContentValues.putIsdeleted(getIsdeleted());
        // getIsDownloaded derives the flag from the body file paths and stores the result in
        // isDownloaded before it is put here.
        if (getIsDownloaded() != null) {
            emailContentValues.putIsDownloaded(getIsDownloaded());
        }
        if (getAttachments() != null && getAttachments().size() > 0) {
            setHasAttachments(true);
        }
        emailContentValues.putHasAttachments(getHasAttachments());
        emailContentValues.putTimesent(getTimesent());
        if (plaintextmessagefilename != null) {
            emailContentValues.putPlaintextmessagefilename(plaintextmessagefilename);
        }
        if (htmlMessageFilename != null) {
            emailContentValues.putHtmlMessageFilename(htmlMessageFilename);
        }
        emailContentValues.putContenttype(contenttype);
        if (encrypteddatafilename != null) {
            emailContentValues.putEncrypteddatafilename(encrypteddatafilename);
        }
        if (signaturedatafilename != null) {
            emailContentValues.putSignaturedatafilename(signaturedatafilename);
        }
        if (datatoverifyfilename != null) {
            emailContentValues.putDatatoverifyfilename(datatoverifyfilename);
        }

        if (fromUserId != null) {
            emailContentValues.putFromUserId(fromUserId);
        }

        if (folderId != null) {
            emailContentValues.putFolderId(folderId);
        }

        if (emailAccountId != null) {
            emailContentValues.putEmailAccountId(emailAccountId);
        }

        emailContentValues.putVersionHeader(versionHeader);
        emailContentValues.putSmeVerificationCode(smeVerificationCode);
        emailContentValues.putIsSigned(isSigned);
        emailContentValues.putIsVerified(isVerified);
        emailContentValues.putImapSynchId(imapSynchId);
        emailContentValues.putNonSmeStatus(nonSmeStatus);
        emailContentValues.putExpirationTime(expirationTime);

        return emailContentValues;
    }

    public ComposeType getComposeType() {
        return composeType;
    }

    public void setComposeType(ComposeType composeType) {
        this.composeType = composeType;
    }

    /**
     * Tries, in order: frompersonalstring if non-empty, then the from user's personal string, then
     * that user's address, and finally "". Example: frompersonalstring is "" and the from user has
     * a null personal string, so the from user's address is returned.
     */
    public String getFromDisplayString() {
        if (!StringUtils.isEmpty(frompersonalstring)) {
            return frompersonalstring;
        } else if (fromEmailUser != null) {
            String personalString = fromEmailUser.getPersonalString();
            if (personalString == null || personalString.isEmpty()) {
                return fromEmailUser.getEmailAddress();
            } else {
                return personalString;
            }
        } else {
            return "";
        }
    }

    /**
     * Depends only on the encrypted-data path. setEncryptedDataInTemporaryFile turns it on, and
     * clearCryptoValues turns it off.
     */
    public boolean isEncrypted() {
        return encrypteddatafilename != null;
    }

    /**
     * True when a signature file path exists, a signed MimeMessage is attached, or the isSigned
     * flag is set. The last check unboxes isSigned, so isSigned must not be null when the first
     * two checks are false.
     */
    public boolean isSigned() {
        return signaturedatafilename != null || getSignedMessage() != null || getIsSigned();
    }

    public boolean isSignedOrEncrypted() {
        return isSigned() || isEncrypted();
    }

    public boolean isSignedAndEncrypted() {
        return isSigned() && isEncrypted();
    }

    public void setSmeMessageId(String smeMessageId) {
        this.smeMessageId = smeMessageId;
    }

    public void setFromUser(EmailUserCursorCustom fromUserCursor) {
        this.fromEmailUser = new EmailUser(fromUserCursor);
    }

    /**
     * The folder must be non-null. Its id and both names are copied into the fields that
     * getContentValues and the folder-name getters read.
     */
    public void setFolder(Folder folder) {
        this.folder = folder;
        setFolderId(folder.getId());
        setFullFolderName(folder.getFullName());
        setFolderName(folder.getName());
    }

    @Override
    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    /**
     * Returns the cached name if it is set. When both the cache and the folder's full name are
     * null, INBOX is stored and returned. Otherwise the folder's full name is cached on the first
     * call. After that the value is not re-read from folder, so only setFullFolderName or
     * setFolder changes it.
     */
    public String getFullFolderName() {
        if (fullFolderName == null && (folder == null || folder.getFullName() == null)) {
            fullFolderName = "INBOX";
            return fullFolderName;
        }

        if (fullFolderName == null && folder.getFullName() != null) {
            fullFolderName = folder.getFullName();
        }

        return fullFolderName;
    }

    public void setFullFolderName(String fullFolderName) {
        this.fullFolderName = fullFolderName;
    }

    /**
     * Same lookup and caching as getFullFolderName, but using the folder's short name.
     */
    public String getFolderName() {
        if (folderName == null && (folder == null || folder.getName() == null)) {
            folderName = "INBOX";
            return folderName;
        }

        if (folderName == null && folder.getName() != null) {
            folderName = folder.getName();
        }

        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * Get an array of {@link InternetAddress} corresponding to the to/cc/bcc list of
     * recipients.
     *
     * @param type TO, CC, BCC
     * @return an array of {@link InternetAddress}
     */
    public Address[] getRecipientAddressArray(RecipientType type) {
        // Reads the recipient fields directly rather than through the getters. An
        // UnsupportedEncodingException from the InternetAddress constructor ends the loop, so only
        // the addresses built before the failing one are returned. A null list, or a type with no
        // case here, yields an empty array.
        ArrayList<Address> addresses = new ArrayList<>();
        ArrayList<EmailUser> emailUsers = null;
        switch (type) {
            case To: {
                emailUsers = toRecipients;
                break;
            }
            case CC: {
                emailUsers = ccRecipients;
                break;
            }
            case BCC: {
                emailUsers = bccRecipients;
                break;
            }
        }
        if (emailUsers != null) {
            try {
                for (EmailUser emailUser : emailUsers) {
                    addresses.add(new InternetAddress(emailUser.getEmailAddress(), emailUser.getPersonalString()));
                }
            } catch (UnsupportedEncodingException e) {
                Timber.d("Encoding exception!");
            }
        }
        return addresses.toArray(new Address[addresses.size()]);
    }

    /**
     * Get a comma separated display name list of
     * recipients.
     *
     * @param type TO, CC, BCC
     * @return String containing comma separated display name list
     */
    public String getRecipientsString(RecipientType type) {
        ArrayList<EmailUser> emailUsers = null;
        switch (type) {
            case To: {
                emailUsers = getToRecipients();
                break;
            }
            case CC: {
                emailUsers = getCcRecipients();
                break;
            }
            case BCC: {
                emailUsers = getBccRecipients();
                break;
            }
        }

        // The separator is added only when the string is already non-empty. Display names "Ann"
        // and "Bob" give "Ann, Bob", while an empty first name means no separator comes before the
        // second name.
        String recipientString = "";
        if (emailUsers != null) {
            for (EmailUser emailUser : emailUsers) {
                if (!recipientString.isEmpty()) {
                    recipientString += ", ";
                }
                recipientString += emailUser.getDisplayName();
            }
        }
        return recipientString;
    }

    /**
     * Get a comma separated full display name list of
     * recipients.
     *
     * @param type TO, CC, BCC
     * @return String containing comma separated full display name list
     */
    public String getRecipientsFullDisplayName(RecipientType type) {
        ArrayList<EmailUser> emailUsers = null;
        switch (type) {
            case To: {
                emailUsers = getToRecipients();
                break;
            }
            case CC: {
                emailUsers = getCcRecipients();
                break;
            }
            case BCC: {
                emailUsers = getBccRecipients();
                break;
            }
        }

        // Joins names the same way as getRecipientsString, but uses each user's full display name.
        String recipientString = "";
        if (emailUsers != null) {
            for (EmailUser emailUser : emailUsers) {
                if (!recipientString.isEmpty()) {
                    recipientString += ", ";
                }
                recipientString += emailUser.getFullDisplayName();
            }
        }
        return recipientString;
    }

    /**
     * Writes the text with commons-io to a temporary path from FileUtil, then stores that path so
     * the getters read the body back from disk. The two-argument writeStringToFile uses the
     * platform default charset, and readFileToString in the getters does the same.
     */
    public void setPlainTextDataInTemporaryFile(Context context, String plainTextBody) throws IOException {
        final String pathFileName = FileUtil.getPathForTemporaryFile(context, "plain.txt");
        File file = new File(pathFileName);
        org.apache.commons.io.FileUtils.writeStringToFile(file, plainTextBody);
        setPlaintextmessagefilename(pathFileName);
    }

    /**
     * Returns "" when no plain-text path is set. The encrypted and signature getters return null
     * in that case instead.
     */
    public String getPlainTextBodyDataString() throws IOException {
        return getPlaintextmessagefilename() != null ? FileUtils.readFileToString(new File(getPlaintextmessagefilename())) : "";
    }

    /**
     * Same file-and-path pattern as the plain-text setter, stored as the encrypted-data path. Once
     * it is set, isEncrypted reports true.
     */
    public void setEncryptedDataInTemporaryFile(Context context, String encryptedData) throws IOException {
        final String pathFileName = FileUtil.getPathForTemporaryFile(context, "encrypted.asc");
        File file = new File(pathFileName);
        org.apache.commons.io.FileUtils.writeStringToFile(file, encryptedData);
        setEncrypteddatafilename(pathFileName);
    }

    public String getEncryptedDataString() throws IOException {
        return getEncrypteddatafilename() != null ? FileUtils.readFileToString(new File(getEncrypteddatafilename())) : null;
    }

    /**
     * Same pattern for the signature. Setting this path makes isSigned true.
     */
    public void setSignatureDataInTemporaryFile(Context context, String signatureData) throws IOException {
        final String pathFileName = FileUtil.getPathForTemporaryFile(context, "signature.asc");
        File file = new File(pathFileName);
        org.apache.commons.io.FileUtils.writeStringToFile(file, signatureData);
        setSignaturedatafilename(pathFileName);
    }

    public String getSignatureString() throws IOException {
        return getSignaturedatafilename() != null ? FileUtils.readFileToString(new File(getSignaturedatafilename())) : null;
    }

    /**
     * Also true while the status is still null.
     */
    public boolean hasVerificationStatus() {
        return getVerificationStatus() != VerificationStatus.VERIFICATION_STATUS_NOT_SIGNED;
    }

    /**
     * Creates the list on first use and marks the email as having attachments.
     */
    public void addAttachment(EmailAttachment emailAttachment) {
        if (attachments == null) {
            attachments = new ArrayList<>();
        }
        attachments.add(emailAttachment);
        setHasAttachments(true);
    }

    /**
     * Replaces the attachment list only when the cursor is non-null and has at least one row. A
     * null or empty cursor leaves the current list and hasAttachments untouched. The cursor is
     * left past its last row and is not closed here.
     */
    public void setAttachments(EmailAttachmentCursor cursor) {
        ArrayList<EmailAttachment> attachmentArrayList = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                EmailAttachment emailAttachment = new EmailAttachment(cursor);
                attachmentArrayList.add(emailAttachment);
                cursor.moveToNext();
            }
            setAttachments(attachmentArrayList);
        }
    }

    /**
     * Adds one EmailUser that holds only an address to the To list. Duplicates are dropped through
     * a HashSet, so whether two users match depends on EmailUser's equals and hashCode. The
     * resulting order follows the set's iteration order, not insertion order. A new list is
     * assigned each time, so a clone that shares the old list is unaffected.
     */
    public void addToRecipient(String emailAddress) {
        if (getToRecipients() == null) {
            toRecipients = new ArrayList<>();
        }
        EmailUser emailUser = new EmailUser();
        emailUser.setEmailAddress(emailAddress);
        Set<EmailUser> emailUsers = new HashSet<>(toRecipients);
        emailUsers.add(emailUser);
        toRecipients = new ArrayList<>(emailUsers);
    }

    @Override
    public long getId() {
        return dbId;
    }

    /**
     * dbId is a primitive, so passing null unboxes it and throws NullPointerException.
     */
    public void setId(Long id) {
        this.dbId = id;
    }

    @Override
    public String getUniqueidentifier() {
        return uniqueidentifier;
    }

    public void setUniqueidentifier(String uniqueidentifier) {
        this.uniqueidentifier = uniqueidentifier;
    }

    @Override
    public String getFromemailaddress() {
        return fromemailaddress;
    }

    public void setFromemailaddress(String fromemailaddress) {
        this.fromemailaddress = fromemailaddress;
    }

    @Override
    public String getFrompersonalstring() {
        return frompersonalstring;
    }

    public void setFrompersonalstring(String frompersonalstring) {
        this.frompersonalstring = frompersonalstring;
    }

    public void setFromEmailUser(EmailUser fromEmailUser) {
        this.fromEmailUser = fromEmailUser;
    }

    public EmailUser getFromEmailUser() {
        return fromEmailUser;
    }

    public void setFromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
    }

    /**
     * Unboxes fromUserId, which throws NullPointerException while it is null.
     */
    @Override
    public long getFromUserId() {
        return fromUserId;
    }

    @Override
    public Date getTimesent() {
        return timesent;
    }

    public void setTimesent(Date timesent) {
        this.timesent = timesent;
    }

    @Override
    public String getContenttype() {
        return contenttype;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }

    @Override
    public Boolean getIsread() {
        return isread;
    }

    public void setIsread(Boolean isread) {
        this.isread = isread;
    }

    @Override
    public Boolean getIsflagged() {
        return isflagged;
    }

    public void setIsflagged(Boolean isflagged) {
        this.isflagged = isflagged;
    }

    @Override
    public Boolean getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(Boolean isdeleted) {
        this.isdeleted = isdeleted;
    }

    @Override
    public String getToemailaddress() {
        return toemailAddress;
    }

    public void setToemailAddress(String toemailAddress) {
        this.toemailAddress = toemailAddress;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public String getSmeMessageId() {
        return smeMessageId;
    }

    public ArrayList<EmailUser> getToRecipients() {
        return toRecipients;
    }

    public void setToRecipients(ArrayList<EmailUser> toRecipients) {
        this.toRecipients = toRecipients;
    }

    public ArrayList<EmailUser> getBccRecipients() {
        return bccRecipients;
    }

    public void setBccRecipients(ArrayList<EmailUser> bccRecipients) {
        this.bccRecipients = bccRecipients;
    }

    public ArrayList<EmailUser> getCcRecipients() {
        return ccRecipients;
    }

    public void setCcRecipients(ArrayList<EmailUser> ccRecipients) {
        this.ccRecipients = ccRecipients;
    }

    public ArrayList<EmailUser> getToRecipientsUnsecure() {
        return toRecipientsUnsecure;
    }

    public void setToRecipientsUnsecure(ArrayList<EmailUser> toRecipients) {
        this.toRecipientsUnsecure = toRecipients;
    }

    public ArrayList<EmailUser> getCcRecipientsUnsecure() {
        return ccRecipientsUnsecure;
    }

    public void setCcRecipientsUnsecure(ArrayList<EmailUser> ccRecipients) {
        this.ccRecipientsUnsecure = ccRecipients;
    }

    public ArrayList<EmailUser> getBccRecipientsUnsecure() {
        return bccRecipientsUnsecure;
    }

    public void setBccRecipientsUnsecure(ArrayList<EmailUser> bccRecipients) {
        this.bccRecipientsUnsecure = bccRecipients;
    }

    /**
     * Concatenates the To, CC and BCC lists in that order, skipping null lists. A user who appears
     * in several lists appears several times in the result.
     */
    public List<EmailUser> getAllRecipients() {
        List<EmailUser> allRecipients = new ArrayList<>();
        if (getToRecipients() != null) {
            allRecipients.addAll(getToRecipients());
        }
        if (getCcRecipients() != null) {
            allRecipients.addAll(getCcRecipients());
        }
        if (getBccRecipients() != null) {
            allRecipients.addAll(getBccRecipients());
        }
        return allRecipients;
    }

    /**
     * Unlike getAllRecipients, this has no null checks. addAll(null) throws NullPointerException,
     * so all three unsecure lists must be set first.
     */
    public List<EmailUser> getAllRecipientsUnsecure() {
        List<EmailUser> allRecipients = new ArrayList<>();
        allRecipients.addAll(getToRecipientsUnsecure());
        allRecipients.addAll(getCcRecipientsUnsecure());
        allRecipients.addAll(getBccRecipientsUnsecure());
        return allRecipients;
    }

    @Override
    public String getPlaintextmessagefilename() {
        return plaintextmessagefilename;
    }

    public void setPlaintextmessagefilename(String plaintextmessagefilename) {
        this.plaintextmessagefilename = plaintextmessagefilename;
    }

    @Override
    public String getEncrypteddatafilename() {
        return encrypteddatafilename;
    }

    public void setEncrypteddatafilename(String encrypteddatafilename) {
        this.encrypteddatafilename = encrypteddatafilename;
    }

    public void setSignaturedatafilename(String signaturedatafilename) {
        this.signaturedatafilename = signaturedatafilename;
    }

    @Override
    public String getSignaturedatafilename() {
        return signaturedatafilename;
    }

    public void setDatatoverifyfilename(String datatoverifyfilename) {
        this.datatoverifyfilename = datatoverifyfilename;
    }

    @Override
    public String getDatatoverifyfilename() {
        return datatoverifyfilename;
    }

    public VerificationStatus getVerificationStatus() {
        return verificationStatus;
    }

    /**
     * Keeps isVerified in step with the status. Only VERIFICATION_STATUS_VERIFIED sets it to true;
     * every other status, null included, sets it to false.
     */
    public void setVerificationStatus(VerificationStatus verificationStatus) {
        this.verificationStatus = verificationStatus;
        if (verificationStatus == VerificationStatus.VERIFICATION_STATUS_VERIFIED) {
            setVerified(true);
        } else {
            setVerified(false);
        }
    }

    public ArrayList<EmailAttachment> getAttachments() {
        return attachments;
    }

    /**
     * hasAttachments follows the new list, becoming false for null or empty.
     */
    public void setAttachments(ArrayList<EmailAttachment> attachments) {
        this.attachments = attachments;
        setHasAttachments(attachments != null && !attachments.isEmpty());
    }

    public void addAttachments(Uri... uris) {
        ArrayList<Uri> uriArrayList = new ArrayList<>(Arrays.asList(uris));
        addAttachments(uriArrayList);
    }

    /**
     * Resolves each URI to a file path through FileUtil with the application instance, and stores
     * that path as the attachment's file name. addAttachment sets hasAttachments for each one.
     */
    public void addAttachments(List<Uri> uris) {
        for (Uri uri : uris) {
            EmailAttachment emailAttachment = new EmailAttachment();
            String path = FileUtil.getPath(SecureMyEmailApplication.getInstance(), uri);
            emailAttachment.setFileName(path);
            addAttachment(emailAttachment);
        }
    }

    public Folder getFolder() {
        return folder;
    }

    @Override
    public Long getEmailAccountId() {
        return emailAccountId;
    }

    public void setEmailAccountId(Long emailAccountId) {
        this.emailAccountId = emailAccountId;
    }

    /**
     * Recomputed on every call while the stored value is not true, so after setDownloaded(false)
     * the next call returns true again if a body path exists. The signature path alone does not
     * count. The method never returns null. Example: isDownloaded is null and only
     * htmlMessageFilename is set, so the method stores and returns true.
     */
    @Override
    public Boolean getIsDownloaded() {
        // Considered downloaded as soon as any body file is present
        if (isDownloaded == null || !isDownloaded) {
            isDownloaded = getPlaintextmessagefilename() != null
                    || getHtmlMessageFilename() != null
                    || getEncrypteddatafilename() != null
                    || getDatatoverifyfilename() != null;
        }

        return isDownloaded != null && isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    @Override
    public boolean getHasAttachments() {
        return hasAttachments;
    }

    public void setHasAttachments(boolean hasAttachments) {
        this.hasAttachments = hasAttachments;
    }

    @Override
    public Boolean getIsSigned() {
        return isSigned;
    }

    /**
     * Transient and not written by the Parcelable wrapper, so it does not survive parceling. clone
     * shares the same MimeMessage.
     */
    private transient MimeMessage signedMessage;

    public MimeMessage getSignedMessage() {
        return signedMessage;
    }

    public void setSignedMessage(MimeMessage signedMessage) {
        this.signedMessage = signedMessage;
    }

    public void setSigned(Boolean isSigned) {
        this.isSigned = isSigned;
    }

    protected long signingKeyId;

    public long getSigningKeyId() {
        return signingKeyId;
    }

    public void setSigningKeyId(long signingKeyId) {
        this.signingKeyId = signingKeyId;
    }

    @Override
    public Boolean getIsVerified() {
        return isVerified;
    }

    /**
     * Overwrites unconditionally. setVerificationStatus calls this too, so a later status change
     * replaces any direct setting.
     */
    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public SmeUser getSmeUser() {
        return smeUser;
    }

    public void setSmeUser(SmeUser smeUser) {
        this.smeUser = smeUser;
    }

    public MailServerType getMailServerType() {
        return mailServerType;
    }

    public void setMailServerType(MailServerType mailServerType) {
        this.mailServerType = mailServerType;
    }

    public List<Key> getEncryptionKeys() {
        return encryptionKeys;
    }

    public void setEncryptionKeys(List<Key> encryptionKeys) {
        this.encryptionKeys = encryptionKeys;
    }

    @Override
    public String getHtmlMessageFilename() {
        return htmlMessageFilename;
    }

    public void setHtmlMessageFilename(String htmlMessageFilename) {
        this.htmlMessageFilename = htmlMessageFilename;
    }

    /**
     * Reports whether a freshly fetched copy differs from this email. It returns true without
     * comparing when this email is a draft, or when the copy is incomplete. An incomplete copy is
     * one with a signature path but no to-verify path, with smeMessageId but no imapSynchId, or
     * not downloaded. Otherwise it returns true only when the unique identifier is null or
     * differs, or when read, deleted, flagged, account id or folder id differ. The Boolean flags
     * are compared with ==, and the copy's account and folder ids must be non-null. Example:
     * identical ids with isread TRUE against FALSE gives true.
     */
    public boolean needsUpdate(Email updatedEmail) {
        return !(updatedEmail.getSignaturedatafilename() != null && updatedEmail.getDatatoverifyfilename() == null)
                && !(updatedEmail.getSmeMessageId() != null && updatedEmail.getImapSynchId() == null)
                && updatedEmail.getIsDownloaded()
                && !isDraft()
                ? !(updatedEmail.getUniqueidentifier() != null
                && updatedEmail.getUniqueidentifier().equals(getUniqueidentifier())
                && updatedEmail.getIsread() == getIsread()
                && updatedEmail.getIsdeleted() == getIsdeleted()
                && updatedEmail.getIsflagged() == getIsflagged()
                && updatedEmail.getEmailAccountId().equals(getEmailAccountId())
                && updatedEmail.getFolderId().equals(getFolderId()))
                : true;
    }

    /**
     * Requires folder to be set. Emails built by the cursor constructors do not count as drafts
     * until setFolder is called.
     */
    public boolean isDraft() {
        return getFolder() != null && getFolder().getType() == FolderType.DRAFTS;
    }

    @Override
    public String getVersionHeader() {
        return versionHeader;
    }

    public void setVersionHeader(String versionHeader) {
        this.versionHeader = versionHeader;
    }

    /**
     * Requires both an encrypted-data path and a version header that contains the marker string
     * checked here.
     */
    public boolean isEncryptedBySme() {
        return isEncrypted() && getVersionHeader() != null && getVersionHeader().contains("SecureMyEmail/");
    }

    /**
     * super.clone makes a shallow copy, so lists, users, folder, keys and signedMessage are shared
     * with the original. Mutating a shared list, as addAttachment does, changes both emails, while
     * setters that assign new lists do not. Email implements Cloneable, so the catch is not
     * reached.
     */
    @Override
    public Email clone() {
        try {
            return (Email) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    /**
     * Returns the shallow clone. The setters below can then reset recipients and crypto values on
     * it without touching this email's lists.
     */
    public Email getDraftEmailForEncryption() {
        return clone();
    }

    /**
     * Assigns new empty lists instead of clearing the old ones. This matters for a clone, whose
     * lists are shared with the original.
     */
    public void clearRecipients() {
        setToRecipients(new ArrayList<EmailUser>());
        setCcRecipients(new ArrayList<EmailUser>());
        setBccRecipients(new ArrayList<EmailUser>());
    }

    /**
     * Afterwards isEncrypted is false. isSigned can still be true through signedMessage or the
     * isSigned flag.
     */
    public void clearCryptoValues() {
        setEncrypteddatafilename(null);
        setSignaturedatafilename(null);
        setVersionHeader(null);
        setDatatoverifyfilename(null);
    }

    @Override
    public String getSmeVerificationCode() {
        return smeVerificationCode;
    }

    public void setSmeVerificationCode(String smeVerificationCode) {
        this.smeVerificationCode = smeVerificationCode;
    }

    /**
     * Reads the HTML body file if one is set, otherwise the plain-text file, and returns the raw
     * text. On an IOException the value is still "", and it is returned at once, skipping the
     * rules below. Encrypted emails with the marked version header then show the encrypted string
     * resource. Other encrypted or not-downloaded emails give "", and an empty body gives the
     * no-content resource. The first rule must come first because every email it matches is also
     * encrypted. The call to getIsDownloaded may store a new download flag as a side effect.
     */
    public String getContentPreview(Context context) {
        String returnValue = "";
        try {
            if (getHtmlMessageFilename() != null) {
                returnValue = FileUtils.readFileToString(new File(getHtmlMessageFilename()));
            } else if (getPlaintextmessagefilename() != null) {
                returnValue = FileUtils.readFileToString(new File(getPlaintextmessagefilename()));
            }
        } catch (IOException e) {
            Timber.d("Error reading file!");
            return returnValue;
        }
        if (isEncryptedBySme()) {
            returnValue = context.getString(R.string.encrypted_by_sme);
        } else if (isEncrypted() || !getIsDownloaded()) {
            returnValue = "";
        } else if (StringUtils.isEmpty(returnValue)) {
            returnValue = context.getString(R.string.email_no_content);
        }
        return returnValue;
    }

    public void setImapSynchId(String imapSynchId) {
        this.imapSynchId = imapSynchId;
    }

    @Override
    public String getImapSynchId() {
        return imapSynchId;
    }

    public void setNonSmeStatus(String nonSmeStatus) {
        this.nonSmeStatus = nonSmeStatus;
    }

    @Override
    public String getNonSmeStatus() {
        return nonSmeStatus;
    }

    public void setExpirationTime(Date expirationTime) {
        this.expirationTime = expirationTime;
    }

    @Override
    public Date getExpirationTime() {
        return expirationTime;
    }
}
