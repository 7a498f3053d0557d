package com.bellano.dorvono.provider.generated.recipientemail;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;
import com.bellano.dorvono.provider.generated.folder.FolderType;

import java.util.Date;

/**
 * Cursor wrapper for the {@code recipient_email} table.
 */
public class RecipientEmailCursor extends AbstractCursor implements RecipientEmailModel {
    public RecipientEmailCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    public long getId() {
        Long res = getLongOrNull(RecipientEmailColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code email_user_id} value.
     * Can not be {@code null}.
     */
    public long getEmailUserId() {
        Long res = getLongOrNull(RecipientEmailColumns.EMAIL_USER_ID);
        if (res == null)
            throw new NullPointerException("The value of 'email_user_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }


    /**
     * Get the {@code email_user__email_address} value.
     */
    public String getEmailUserEmailAddress() {
        return getStringOrNull("email_user__email_address");
    }

    /**
     * Get the {@code email_user__personal_string} value.
     */
    public String getEmailUserPersonalString() {
        return getStringOrNull("email_user__personal_string");
    }

    /**
     * Get the {@code email_id} value.
     * Can not be {@code null}.
     */
    public long getEmailId() {
        Long res = getLongOrNull(RecipientEmailColumns.EMAIL_ID);
        if (res == null)
            throw new NullPointerException("The value of 'email_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code uniqueIdentifier} value.
     */
    public String getEmailUniqueidentifier() {
        return getStringOrNull("uniqueIdentifier");
    }

    /**
     * Get the {@code sme_message_id} value.
     */
    public String getEmailSmeMessageId() {
        return getStringOrNull("sme_message_id");
    }

    public String getEmailFromemailaddress() {
        return getStringOrNull("fromEmailAddress");
    }

    public String getEmailFrompersonalstring() {
        return getStringOrNull("fromPersonalString");
    }

    /**
     * Get the {@code folder_id} value.
     * Can be {@code null}.
     */
    public Long getEmailFolderId() {
        return getLongOrNull("folder_id");
    }

    /**
     * Get the {@code name} value.
     * Can be {@code null}.
     */
    public String getEmailFolderName() {
        return getStringOrNull("name");
    }

    /**
     * Get the {@code full_name} value.
     * Can be {@code null}.
     */
    public String getEmailFolderFullName() {
        return getStringOrNull("full_name");
    }

    /**
     * Get the {@code folder__email_account_id} value.
     * Can be {@code null}.
     */
    public Long getEmailFolderEmailAccountId() {
        return getLongOrNull("folder__email_account_id");
    }

    public Long getEmailFolderEmailAccountServerId() {
        return getLongOrNull("email_account_server_id");
    }

    /**
     * Get the {@code parent_id} value.
     * Can be {@code null}.
     */
    public Long getEmailFolderParentId() {
        return getLongOrNull("parent_id");
    }

    public String getEmailFolderParentName() {
        return getStringOrNull("parent_name");
    }

    public Integer getEmailFolderFolderLevel() {
        return getIntegerOrNull("folder_level");
    }

    public String getEmailFolderLastUid() {
        return getStringOrNull("last_Uid");
    }

    /**
     * Get the {@code type} value.
     * Can be {@code null}.
     */
    public FolderType getEmailFolderType() {
        Integer intValue = getIntegerOrNull("type");
        if (intValue == null) return null;
        return FolderType.values()[intValue];
    }

    /**
     * Get the {@code email__email_account_id} value.
     * Can be {@code null}.
     */
    public Long getEmailEmailAccountId() {
        return getLongOrNull("email__email_account_id");
    }

    /**
     * Get the {@code from_user_id} value.
     * Can be {@code null}.
     */
    public Long getEmailFromUserId() {
        return getLongOrNull("from_user_id");
    }

    /**
     * Get the {@code email_user__email_address} value.
     * Can be {@code null}.
     */
    public String getEmailEmailUserEmailAddress() {
        return getStringOrNull("email_user__email_address");
    }

    /**
     * Get the {@code email_user__personal_string} value.
     * Can be {@code null}.
     */
    public String getEmailEmailUserPersonalString() {
        return getStringOrNull("email_user__personal_string");
    }

    /**
     * Get the {@code timeSent} value.
     */
    public Date getEmailTimesent() {
        return getDateOrNull("timeSent");
    }

    /**
     * Get the {@code contentType} value.
     */
    public String getEmailContenttype() {
        return getStringOrNull("contentType");
    }

    /**
     * Get the {@code isRead} value.
     */
    public Boolean getEmailIsread() {
        return getBooleanOrNull("isRead");
    }

    /**
     * Get the {@code isFlagged} value.
     */
    public Boolean getEmailIsflagged() {
        return getBooleanOrNull("isFlagged");
    }

    /**
     * Get the {@code isDeleted} value.
     */
    public Boolean getEmailIsdeleted() {
        return getBooleanOrNull("isDeleted");
    }

    /**
     * Get the {@code is_downloaded} value.
     */
    public Boolean getEmailIsDownloaded() {
        return getBooleanOrNull("is_downloaded");
    }

    /**
     * Get the {@code has_attachments} value.
     * Can not be {@code null}.
     */
    public boolean getEmailHasAttachments() {
        Boolean res = getBooleanOrNull("has_attachments");
        if (res == null)
            throw new NullPointerException("The value of 'has_attachments' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    public String getEmailPlaintextmessagefilename() {
        return getStringOrNull("plainTextMessageFileName");
    }

    /**
     * Get the {@code html_message_filename} value.
     */
    public String getEmailHtmlMessageFilename() {
        return getStringOrNull("html_message_filename");
    }

    public String getEmailEncrypteddatafilename() {
        return getStringOrNull("encryptedDataFileName");
    }

    public String getEmailToemailaddress() {
        return getStringOrNull("toEmailAddress");
    }

    public String getEmailSubject() {
        return getStringOrNull("subject");
    }

    public String getEmailSignaturedatafilename() {
        return getStringOrNull("signatureDataFileName");
    }

    public String getEmailDatatoverifyfilename() {
        return getStringOrNull("dataToVerifyFileName");
    }

    public String getEmailVersionHeader() {
        return getStringOrNull("version_header");
    }

    /**
     * Get the {@code sme_verification_code} value.
     */
    public String getEmailSmeVerificationCode() {
        return getStringOrNull("sme_verification_code");
    }

    /**
     * Get the {@code is_signed} value.
     */
    public Boolean getEmailIsSigned() {
        return getBooleanOrNull("is_signed");
    }

    /**
     * Get the {@code is_verified} value.
     */
    public Boolean getEmailIsVerified() {
        return getBooleanOrNull("is_verified");
    }

    /**
     * Get the {@code imap_synch_id} value.
     */
    public String getEmailImapSynchId() {
        return getStringOrNull("imap_synch_id");
    }

    public String getEmailNonSmeStatus() {
        return getStringOrNull("non_sme_status");
    }

    public Date getEmailExpirationTime() {
        return getDateOrNull("expiration_time");
    }

    /**
     * Get the {@code recipientType} value.
     * Can not be {@code null}.
     */
    public RecipientType getRecipienttype() {
        Integer intValue = getIntegerOrNull(RecipientEmailColumns.RECIPIENTTYPE);
        if (intValue == null)
            throw new NullPointerException("The value of 'recipienttype' in the database was null, which is not allowed according to the model definition");
        return RecipientType.values()[intValue];
    }

    /**
     * Get the {@code public_key_content} value.
     * Can be {@code null}.
     */
    public String getPublicKeyContent() {
        return getStringOrNull(RecipientEmailColumns.PUBLIC_KEY_CONTENT);
    }
}
