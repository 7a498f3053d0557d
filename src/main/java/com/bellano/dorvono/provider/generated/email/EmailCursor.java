package com.bellano.dorvono.provider.generated.email;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;
import com.bellano.dorvono.provider.generated.folder.FolderType;

import java.util.Date;

/**
 * Cursor wrapper for the {@code email} table.
 */
public class EmailCursor extends AbstractCursor implements EmailModel {
    public EmailCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    @Override
    public long getId() {
        Long res = getLongOrNull("_id");
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Unique identifier for the message.
     */
    @Override
    public String getUniqueidentifier() {
        String res = getStringOrNull("uniqueIdentifier");
        return res;
    }

    /**
     * Unique SME message ID.
     */
    @Override
    public String getSmeMessageId() {
        String res = getStringOrNull("sme_message_id");
        return res;
    }

    /**
     * Represent from email address for the message.
     */
    @Override
    public String getFromemailaddress() {
        String res = getStringOrNull("fromEmailAddress");
        return res;
    }

    /**
     * Represent from name for the message.
     */
    @Override
    public String getFrompersonalstring() {
        String res = getStringOrNull("fromPersonalString");
        return res;
    }

    /**
     * The folder this message belongs to.
     */
    @Override
    public Long getFolderId() {
        Long res = getLongOrNull("folder_id");
        return res;
    }

    /**
     * Get the {@code name} value.
     * Can be {@code null}.
     */
    public String getFolderName() {
        String res = getStringOrNull("name");
        return res;
    }

    /**
     * Get the {@code full_name} value.
     * Can be {@code null}.
     */
    public String getFolderFullName() {
        String res = getStringOrNull("full_name");
        return res;
    }

    /**
     * Get the {@code folder__email_account_id} value.
     * Can be {@code null}.
     */
    public Long getFolderEmailAccountId() {
        Long res = getLongOrNull("folder__email_account_id");
        return res;
    }

    /**
     * Get the {@code email_account_server_id} value.
     * Can be {@code null}.
     */
    public Long getFolderEmailAccountServerId() {
        Long res = getLongOrNull("email_account_server_id");
        return res;
    }

    /**
     * Get the {@code parent_id} value.
     * Can be {@code null}.
     */
    public Long getFolderParentId() {
        Long res = getLongOrNull("parent_id");
        return res;
    }

    /**
     * Get the {@code parent_name} value.
     * Can be {@code null}.
     */
    public String getFolderParentName() {
        String res = getStringOrNull("parent_name");
        return res;
    }

    /**
     * Get the {@code folder_level} value.
     * Can be {@code null}.
     */
    public Integer getFolderFolderLevel() {
        Integer res = getIntegerOrNull("folder_level");
        return res;
    }

    /**
     * Get the {@code last_Uid} value.
     * Can be {@code null}.
     */
    public String getFolderLastUid() {
        String res = getStringOrNull("last_Uid");
        return res;
    }

    /**
     * Get the {@code type} value.
     * Can be {@code null}.
     */
    public FolderType getFolderType() {
        Integer intValue = getIntegerOrNull("type");
        if (intValue == null) return null;
        return FolderType.values()[intValue];
    }

    /**
     * The email account this message belongs to.
     */
    @Override
    public Long getEmailAccountId() {
        Long res = getLongOrNull("email__email_account_id");
        return res;
    }

    /**
     * ID of the email user associated with the from address
     * of this email.
     */
    @Override
    public long getFromUserId() {
        Long res = getLongOrNull("from_user_id");
        if (res == null)
            throw new NullPointerException("The value of 'from_user_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code email_user__email_address} value.
     * Can be {@code null}.
     */
    public String getEmailUserEmailAddress() {
        String res = getStringOrNull("email_user__email_address");
        return res;
    }

    /**
     * Get the {@code email_user__personal_string} value.
     * Can be {@code null}.
     */
    public String getEmailUserPersonalString() {
        String res = getStringOrNull("email_user__personal_string");
        return res;
    }

    /**
     * Time message sent.
     */
    @Override
    public Date getTimesent() {
        Date res = getDateOrNull("timeSent");
        return res;
    }

    /**
     * The content type for the message.
     */
    @Override
    public String getContenttype() {
        String res = getStringOrNull("contentType");
        return res;
    }

    /**
     * Has message been read.
     */
    @Override
    public Boolean getIsread() {
        Boolean res = getBooleanOrNull("isRead");
        return res;
    }

    /**
     * Is this message flagged.
     */
    @Override
    public Boolean getIsflagged() {
        Boolean res = getBooleanOrNull("isFlagged");
        return res;
    }

    /**
     * Is this message deleted.
     */
    @Override
    public Boolean getIsdeleted() {
        Boolean res = getBooleanOrNull("isDeleted");
        return res;
    }

    /**
     * Has message been downloaded yet.
     */
    @Override
    public Boolean getIsDownloaded() {
        Boolean res = getBooleanOrNull("is_downloaded");
        return res;
    }

    /**
     * True if this email has one or more email attachments as
     * records.
     */
    @Override
    public boolean getHasAttachments() {
        Boolean res = getBooleanOrNull("has_attachments");
        if (res == null)
            throw new NullPointerException("The value of 'has_attachments' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * The file name of the file that contains the plain text
     * contents of this message. This holds the plain text
     * message contents.
     */
    @Override
    public String getPlaintextmessagefilename() {
        String res = getStringOrNull("plainTextMessageFileName");
        return res;
    }

    /**
     * File name for any HTML content in the body of the original email.
     */
    @Override
    public String getHtmlMessageFilename() {
        String res = getStringOrNull("html_message_filename");
        return res;
    }

    /**
     * The file name of the file that contains the encrypted
     * contents of this message.
     */
    @Override
    public String getEncrypteddatafilename() {
        String res = getStringOrNull("encryptedDataFileName");
        return res;
    }

    /**
     * The TO: address for this email.
     */
    @Override
    public String getToemailaddress() {
        String res = getStringOrNull("toEmailAddress");
        return res;
    }

    /**
     * Subject of this email.
     */
    @Override
    public String getSubject() {
        String res = getStringOrNull("subject");
        return res;
    }

    /**
     * The file name of the file that contains the signed data
     * signature contents of this message.
     */
    @Override
    public String getSignaturedatafilename() {
        String res = getStringOrNull("signatureDataFileName");
        return res;
    }

    /**
     * The file name of the file that contains the data that
     * was signed.
     */
    @Override
    public String getDatatoverifyfilename() {
        String res = getStringOrNull("dataToVerifyFileName");
        return res;
    }

    /**
     * Version information for the message.
     */
    @Override
    public String getVersionHeader() {
        String res = getStringOrNull("version_header");
        return res;
    }

    /**
     * SME verification code.
     */
    @Override
    public String getSmeVerificationCode() {
        String res = getStringOrNull("sme_verification_code");
        return res;
    }

    /**
     * Is this an SME signed message.
     */
    @Override
    public Boolean getIsSigned() {
        Boolean res = getBooleanOrNull("is_signed");
        return res;
    }

    /**
     * Is this a verified message.
     */
    @Override
    public Boolean getIsVerified() {
        Boolean res = getBooleanOrNull("is_verified");
        return res;
    }

    /**
     * A string to tie IMAP UIDs and message ids together.
     */
    @Override
    public String getImapSynchId() {
        String res = getStringOrNull("imap_synch_id");
        return res;
    }

    /**
     * Status of a non-SME message.
     */
    @Override
    public String getNonSmeStatus() {
        String res = getStringOrNull("non_sme_status");
        return res;
    }

    /**
     * Time message expires.
     */
    @Override
    public Date getExpirationTime() {
        Date res = getDateOrNull("expiration_time");
        return res;
    }
}
