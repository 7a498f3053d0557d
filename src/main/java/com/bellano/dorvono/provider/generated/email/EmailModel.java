package com.bellano.dorvono.provider.generated.email;

import com.bellano.dorvono.provider.generated.base.BaseModel;

import java.util.Date;

/**
 * Data model specific interface containing all final fields.
 * getters from Joined tables are not included here since they may
 * collide
 */
public interface EmailModel extends BaseModel {

    /**
     * Primary key.
     */
    long getId();

    /**
     * Unique identifier for the message.
     */
    String getUniqueidentifier();

    /**
     * Unique SME message ID.
     */
    String getSmeMessageId();

    /**
     * Represent from email address for the message.
     */
    String getFromemailaddress();

    /**
     * Represent from name for the message.
     */
    String getFrompersonalstring();

    /**
     * The folder this message belongs to.
     */
    Long getFolderId();

    /**
     * The email account this message belongs to.
     */
    Long getEmailAccountId();

    /**
     * ID of the email user associated with the from address
     * of this email.
     */
    long getFromUserId();

    /**
     * Time message sent.
     */
    Date getTimesent();

    /**
     * The content type for the message.
     */
    String getContenttype();

    /**
     * Has message been read.
     */
    Boolean getIsread();

    /**
     * Is this message flagged.
     */
    Boolean getIsflagged();

    /**
     * Is this message deleted.
     */
    Boolean getIsdeleted();

    /**
     * Has message been downloaded yet.
     */
    Boolean getIsDownloaded();

    /**
     * True if this email has one or more email attachments as
     * records.
     */
    boolean getHasAttachments();

    /**
     * The file name of the file that contains the plain text
     * contents of this message. This holds the plain text
     * message contents.
     */
    String getPlaintextmessagefilename();

    /**
     * File name for any HTML content in the body of the original email.
     */
    String getHtmlMessageFilename();

    /**
     * The file name of the file that contains the encrypted
     * contents of this message.
     */
    String getEncrypteddatafilename();

    /**
     * The TO: address for this email.
     */
    String getToemailaddress();

    /**
     * Subject of this email.
     */
    String getSubject();

    /**
     * The file name of the file that contains the signed data
     * signature contents of this message.
     */
    String getSignaturedatafilename();

    /**
     * The file name of the file that contains the data that
     * was signed.
     */
    String getDatatoverifyfilename();

    /**
     * Version information for the message.
     */
    String getVersionHeader();

    /**
     * SME verification code.
     */
    String getSmeVerificationCode();

    /**
     * Is this an SME signed message.
     */
    Boolean getIsSigned();

    /**
     * Is this a verified message.
     */
    Boolean getIsVerified();

    /**
     * A string to tie IMAP UIDs and message ids together.
     */
    String getImapSynchId();

    /**
     * Status of a non-SME message.
     */
    String getNonSmeStatus();

    /**
     * Time message expires.
     */
    Date getExpirationTime();
}
