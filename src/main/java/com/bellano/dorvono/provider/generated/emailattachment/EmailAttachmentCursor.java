package com.bellano.dorvono.provider.generated.emailattachment;

import android.database.Cursor;

import com.bellano.dorvono.provider.generated.base.AbstractCursor;
import com.bellano.dorvono.provider.generated.folder.FolderType;

import java.util.Date;

public class EmailAttachmentCursor extends AbstractCursor implements EmailAttachmentModel {

	public EmailAttachmentCursor(Cursor cursor) {
		super(cursor);
	}
	
	public long getId() {
		Long res = getLongOrNull(EmailAttachmentColumns._ID);
		if (res == null) throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
		return res;
	}
	
	/**
	 * The file name of the attachment
	 */
	public String getFilename() {
		String res = getStringOrNull(EmailAttachmentColumns.FILENAME);
		return res;
	}
	
	/**
	 * The email the attachment belongs to (This table is to store emails attachment names)
	 */
	public long getEmailId() {
		Long res = getLongOrNull(EmailAttachmentColumns.EMAIL_ID);
		if (res == null) throw new NullPointerException("The value of 'email_id' in the database was null, which is not allowed according to the model definition");
		return res;
	}
	
	/**
	 * The unique identifier of the email
	 */
	public String getEmailUniqueidentifier() {
		String res = getStringOrNull("uniqueIdentifier");
		return res;
	}
	
	/**
	 * The message id provided by the SME server
	 */
	public String getEmailSmeMessageId() {
		String res = getStringOrNull("sme_message_id");
		return res;
	}
	
	/**
	 * The from email address of this email
	 */
	public String getEmailFromemailaddress() {
		String res = getStringOrNull("fromEmailAddress");
		return res;
	}
	
	/**
	 * The personal string of the sender of this email
	 */
	public String getEmailFrompersonalstring() {
		String res = getStringOrNull("fromPersonalString");
		return res;
	}
	
	/**
	 * The emailFolder the related email belongs too
	 */
	public Long getEmailFolderId() {
		Long res = getLongOrNull("folder_id");
		return res;
	}
	
	/**
	 * The name the folder's the email belongs to
	 */
	public String getEmailFolderName() {
		String res = getStringOrNull("name");
		return res;
	}
	
	/**
	 * The full name of the folder that the email belongs to
	 */
	public String getEmailFolderFullName() {
		String res = getStringOrNull("full_name");
		return res;
	}
	
	/**
	 * The emailAccount that the folder belongs to
	 */
	public Long getEmailFolderEmailAccountId() {
		Long res = getLongOrNull("folder__email_account_id");
		return res;
	}
	
	/**
	 * Id of the email account that the folder belongs to
	 */
	public Long getEmailFolderEmailAccountServerId() {
		Long res = getLongOrNull("email_account_server_id");
		return res;
	}
	
	/**
	 * Id of the parent folder which this folder belongs to if any
	 */
	public Long getEmailFolderParentId() {
		Long res = getLongOrNull("parent_id");
		return res;
	}
	
	/**
	 * Parent name of the folder which this folder belongs to if any
	 */
	public String getEmailFolderParentName() {
		String res = getStringOrNull("parent_name");
		return res;
	}
	
	/**
	 * Folder's level : 0 (root folder) 1 second level etc..
	 */
	public Integer getEmailFolderFolderLevel() {
		Integer res = getIntegerOrNull("folder_level");
		return res;
	}
	
	/**
	 * Last Uid retrieved by a imap connection for this particular FOLDER
	 */
	public String getEmailFolderLastUid() {
		String res = getStringOrNull("last_Uid");
		return res;
	}
	
	/**
	 * The type of folder
	 */
	public FolderType getEmailFolderType() {
		Integer intValue = getIntegerOrNull("type");
		if (intValue == null) return null;
		return FolderType.values()[intValue];
	}
	
	/**
	 * The account this email belongs to
	 */
	public Long getEmailEmailAccountId() {
		Long res = getLongOrNull("email__email_account_id");
		return res;
	}
	
	/**
	 * The user who sent this message
	 */
	public Long getEmailFromUserId() {
		Long res = getLongOrNull("from_user_id");
		return res;
	}
	
	/**
	 * The email address of the user associated with this message
	 */
	public String getEmailEmailUserEmailAddress() {
		String res = getStringOrNull("email_user__email_address");
		return res;
	}
	
	/**
	 * The personalString of the user associated with this message
	 */
	public String getEmailEmailUserPersonalString() {
		String res = getStringOrNull("email_user__personal_string");
		return res;
	}
	
	/**
	 * Time the email was sent by the SME user
	 */
	public Date getEmailTimesent() {
		Date res = getDateOrNull("timeSent");
		return res;
	}
	
	/**
	 * The type of content associated with this message
	 */
	public String getEmailContenttype() {
		String res = getStringOrNull("contentType");
		return res;
	}
	
	/**
	 * If the email has been read
	 */
	public Boolean getEmailIsread() {
		Boolean res = getBooleanOrNull("isRead");
		return res;
	}
	
	/**
	 * If the email has been flagged
	 */
	public Boolean getEmailIsflagged() {
		Boolean res = getBooleanOrNull("isFlagged");
		return res;
	}
	
	/**
	 * If the user has deleted this email it wont show up the users lists
	 */
	public Boolean getEmailIsdeleted() {
		Boolean res = getBooleanOrNull("isDeleted");
		return res;
	}
	
	/**
	 * Whether the email was downloaded completely or not
	 */
	public Boolean getEmailIsDownloaded() {
		Boolean res = getBooleanOrNull("is_downloaded");
		return res;
	}
	
	public boolean getEmailHasAttachments() {
		Boolean res = getBooleanOrNull("has_attachments");
		if (res == null) throw new NullPointerException("The value of 'has_attachments' in the database was null, which is not allowed according to the model definition");
		return res;
	}
	
	/**
	 * Path to the plaintext message file
	 */
	public String getEmailPlaintextmessagefilename() {
		String res = getStringOrNull("plainTextMessageFileName");
		return res;
	}
	
	public String getEmailHtmlMessageFilename() {
		String res = getStringOrNull("html_message_filename");
		return res;
	}
	
	/**
	 * Path to the encrypted data text file
	 */
	public String getEmailEncrypteddatafilename() {
		String res = getStringOrNull("encryptedDataFileName");
		return res;
	}
	
	/**
	 * The email address of the target user
	 */
	public String getEmailToemailaddress() {
		String res = getStringOrNull("toEmailAddress");
		return res;
	}
	
	/**
	 * The subject of the email
	 */
	public String getEmailSubject() {
		String res = getStringOrNull("subject");
		return res;
	}
	
	/**
	 * Path to the signature data file
	 */
	public String getEmailSignaturedatafilename() {
		String res = getStringOrNull("signatureDataFileName");
		return res;
	}
	
	/**
	 * Path to the data-to-verify text file
	 */
	public String getEmailDatatoverifyfilename() {
		String res = getStringOrNull("dataToVerifyFileName");
		return res;
	}
	
	/**
	 * The version header of the email. 
	 */
	public String getEmailVersionHeader() {
		String res = getStringOrNull("version_header");
		return res;
	}
	
	/**
	 * The verification code used for SME emails
	 */
	public String getEmailSmeVerificationCode() {
		String res = getStringOrNull("sme_verification_code");
		return res;
	}
	
	/**
	 * Wether this email is signed or not. Null if not available.
	 */
	public Boolean getEmailIsSigned() {
		Boolean res = getBooleanOrNull("is_signed");
		return res;
	}
	
	/**
	 * Wether this email is verified or not. Null if not available
	 */
	public Boolean getEmailIsVerified() {
		Boolean res = getBooleanOrNull("is_verified");
		return res;
	}
	
	/**
	 * The imap Synch ID used to Synch the folder
	 */
	public String getEmailImapSynchId() {
		String res = getStringOrNull("imap_synch_id");
		return res;
	}
	
	/**
	 * The status of the email whether if the client has or not the decryption keys. (ImapKeysStatus)
	 */
	public String getEmailNonSmeStatus() {
		String res = getStringOrNull("non_sme_status");
		return res;
	}
	
	/**
	 * Expiration date of the email
	 */
	public Date getEmailExpirationTime() {
		Date res = getDateOrNull("expiration_time");
		return res;
	}
}
