package com.bellano.dorvono.provider.generated.email;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

import java.util.Date;

/**
 * Content values wrapper for the {@code email} table.
 */
public class EmailContentValues extends AbstractContentValues<EmailContentValues> {
    @Override
    protected Uri baseUri() {
        return EmailColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param resolver      The content resolver to use.
     * @param selection     The selection to use (can be {@code null}).
     */
    public int update(ContentResolver resolver, EmailSelection selection) {
        return resolver.update(uri(), values(), selection == null ? null : selection.sel(),
                selection == null ? null : selection.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param context       The context to use.
     * @param selection     The selection to use (can be {@code null}).
     */
    public int update(Context context, EmailSelection selection) {
        return context.getContentResolver().update(uri(), values(), selection == null ? null : selection.sel(),
                selection == null ? null : selection.args());
    }

    /**
     * Unique identifier for the message.
     */
    public EmailContentValues putUniqueidentifier(String value) {
        mContentValues.put("uniqueIdentifier", value);
        return this;
    }

    public EmailContentValues putUniqueidentifierNull() {
        mContentValues.putNull("uniqueIdentifier");
        return this;
    }

    /**
     * Unique SME message ID.
     */
    public EmailContentValues putSmeMessageId(String value) {
        mContentValues.put("sme_message_id", value);
        return this;
    }

    public EmailContentValues putSmeMessageIdNull() {
        mContentValues.putNull("sme_message_id");
        return this;
    }

    /**
     * Represent from email address for the message.
     */
    public EmailContentValues putFromemailaddress(String value) {
        mContentValues.put("fromEmailAddress", value);
        return this;
    }

    public EmailContentValues putFromemailaddressNull() {
        mContentValues.putNull("fromEmailAddress");
        return this;
    }

    /**
     * Represent from name for the message.
     */
    public EmailContentValues putFrompersonalstring(String value) {
        mContentValues.put("fromPersonalString", value);
        return this;
    }

    public EmailContentValues putFrompersonalstringNull() {
        mContentValues.putNull("fromPersonalString");
        return this;
    }

    /**
     * The folder this message belongs to.
     */
    public EmailContentValues putFolderId(Long value) {
        mContentValues.put("folder_id", value);
        return this;
    }

    public EmailContentValues putFolderIdNull() {
        mContentValues.putNull("folder_id");
        return this;
    }

    /**
     * The email account this message belongs to.
     */
    public EmailContentValues putEmailAccountId(Long value) {
        mContentValues.put("email__email_account_id", value);
        return this;
    }

    public EmailContentValues putEmailAccountIdNull() {
        mContentValues.putNull("email__email_account_id");
        return this;
    }

    /**
     * ID of the email user associated with the from address
     * of this email.
     */
    public EmailContentValues putFromUserId(long value) {
        mContentValues.put("from_user_id", value);
        return this;
    }

    /**
     * Time message sent.
     */
    public EmailContentValues putTimesent(Date value) {
        mContentValues.put("timeSent", value == null ? null : value.getTime());
        return this;
    }

    public EmailContentValues putTimesentNull() {
        mContentValues.putNull("timeSent");
        return this;
    }

    /**
     * Time message sent.
     */
    public EmailContentValues putTimesent(Long value) {
        mContentValues.put("timeSent", value);
        return this;
    }

    /**
     * The content type for the message.
     */
    public EmailContentValues putContenttype(String value) {
        mContentValues.put("contentType", value);
        return this;
    }

    public EmailContentValues putContenttypeNull() {
        mContentValues.putNull("contentType");
        return this;
    }

    /**
     * Has message been read.
     */
    public EmailContentValues putIsread(Boolean value) {
        mContentValues.put("isRead", value);
        return this;
    }

    public EmailContentValues putIsreadNull() {
        mContentValues.putNull("isRead");
        return this;
    }

    /**
     * Is this message flagged.
     */
    public EmailContentValues putIsflagged(Boolean value) {
        mContentValues.put("isFlagged", value);
        return this;
    }

    public EmailContentValues putIsflaggedNull() {
        mContentValues.putNull("isFlagged");
        return this;
    }

    /**
     * Is this message deleted.
     */
    public EmailContentValues putIsdeleted(Boolean value) {
        mContentValues.put("isDeleted", value);
        return this;
    }

    public EmailContentValues putIsdeletedNull() {
        mContentValues.putNull("isDeleted");
        return this;
    }

    /**
     * Has message been downloaded yet.
     */
    public EmailContentValues putIsDownloaded(Boolean value) {
        mContentValues.put("is_downloaded", value);
        return this;
    }

    public EmailContentValues putIsDownloadedNull() {
        mContentValues.putNull("is_downloaded");
        return this;
    }

    /**
     * True if this email has one or more email attachments as
     * records.
     */
    public EmailContentValues putHasAttachments(boolean value) {
        mContentValues.put("has_attachments", value);
        return this;
    }

    /**
     * The file name of the file that contains the plain text
     * contents of this message. This holds the plain text
     * message contents.
     */
    public EmailContentValues putPlaintextmessagefilename(String value) {
        mContentValues.put("plainTextMessageFileName", value);
        return this;
    }

    public EmailContentValues putPlaintextmessagefilenameNull() {
        mContentValues.putNull("plainTextMessageFileName");
        return this;
    }

    /**
     * File name for any HTML content in the body of the original email.
     */
    public EmailContentValues putHtmlMessageFilename(String value) {
        mContentValues.put("html_message_filename", value);
        return this;
    }

    public EmailContentValues putHtmlMessageFilenameNull() {
        mContentValues.putNull("html_message_filename");
        return this;
    }

    /**
     * The file name of the file that contains the encrypted
     * contents of this message.
     */
    public EmailContentValues putEncrypteddatafilename(String value) {
        mContentValues.put("encryptedDataFileName", value);
        return this;
    }

    public EmailContentValues putEncrypteddatafilenameNull() {
        mContentValues.putNull("encryptedDataFileName");
        return this;
    }

    /**
     * The TO: address for this email.
     */
    public EmailContentValues putToemailaddress(String value) {
        mContentValues.put("toEmailAddress", value);
        return this;
    }

    public EmailContentValues putToemailaddressNull() {
        mContentValues.putNull("toEmailAddress");
        return this;
    }

    /**
     * Subject of this email.
     */
    public EmailContentValues putSubject(String value) {
        mContentValues.put("subject", value);
        return this;
    }

    public EmailContentValues putSubjectNull() {
        mContentValues.putNull("subject");
        return this;
    }

    /**
     * The file name of the file that contains the signed data
     * signature contents of this message.
     */
    public EmailContentValues putSignaturedatafilename(String value) {
        mContentValues.put("signatureDataFileName", value);
        return this;
    }

    public EmailContentValues putSignaturedatafilenameNull() {
        mContentValues.putNull("signatureDataFileName");
        return this;
    }

    /**
     * The file name of the file that contains the data that
     * was signed.
     */
    public EmailContentValues putDatatoverifyfilename(String value) {
        mContentValues.put("dataToVerifyFileName", value);
        return this;
    }

    public EmailContentValues putDatatoverifyfilenameNull() {
        mContentValues.putNull("dataToVerifyFileName");
        return this;
    }

    /**
     * Version information for the message.
     */
    public EmailContentValues putVersionHeader(String value) {
        mContentValues.put("version_header", value);
        return this;
    }

    public EmailContentValues putVersionHeaderNull() {
        mContentValues.putNull("version_header");
        return this;
    }

    /**
     * SME verification code.
     */
    public EmailContentValues putSmeVerificationCode(String value) {
        mContentValues.put("sme_verification_code", value);
        return this;
    }

    public EmailContentValues putSmeVerificationCodeNull() {
        mContentValues.putNull("sme_verification_code");
        return this;
    }

    /**
     * Is this an SME signed message.
     */
    public EmailContentValues putIsSigned(Boolean value) {
        mContentValues.put("is_signed", value);
        return this;
    }

    public EmailContentValues putIsSignedNull() {
        mContentValues.putNull("is_signed");
        return this;
    }

    /**
     * Is this a verified message.
     */
    public EmailContentValues putIsVerified(Boolean value) {
        mContentValues.put("is_verified", value);
        return this;
    }

    public EmailContentValues putIsVerifiedNull() {
        mContentValues.putNull("is_verified");
        return this;
    }

    /**
     * A string to tie IMAP UIDs and message ids together.
     */
    public EmailContentValues putImapSynchId(String value) {
        mContentValues.put("imap_synch_id", value);
        return this;
    }

    public EmailContentValues putImapSynchIdNull() {
        mContentValues.putNull("imap_synch_id");
        return this;
    }

    /**
     * Status of a non-SME message.
     */
    public EmailContentValues putNonSmeStatus(String value) {
        mContentValues.put("non_sme_status", value);
        return this;
    }

    public EmailContentValues putNonSmeStatusNull() {
        mContentValues.putNull("non_sme_status");
        return this;
    }

    /**
     * Time message expires.
     */
    public EmailContentValues putExpirationTime(Date value) {
        mContentValues.put("expiration_time", value == null ? null : value.getTime());
        return this;
    }

    public EmailContentValues putExpirationTimeNull() {
        mContentValues.putNull("expiration_time");
        return this;
    }

    /**
     * Time message expires.
     */
    public EmailContentValues putExpirationTime(Long value) {
        mContentValues.put("expiration_time", value);
        return this;
    }
}
