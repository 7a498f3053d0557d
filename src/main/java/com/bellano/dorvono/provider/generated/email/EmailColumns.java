/*
 * Defines the "email" table's name, content URI and column names as constants, so queries,
 * projections and the provider share one spelling of each name. ALL_COLUMNS lists every column
 * constant in declaration order, starting with _ID, for use as a full projection. hasColumns
 * reports whether a projection asks for any column of this table other than _ID, given either bare
 * or after a dot-qualified prefix.
 */
package com.bellano.dorvono.provider.generated.email;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns of the "email" table.
 */
public class EmailColumns implements BaseColumns {
    /**
     * Name of the SQLite table, repeated as the last path segment of CONTENT_URI, so the two must
     * change together.
     */
    public static final String TABLE_NAME = "email";
    public static final Uri CONTENT_URI = Uri.parse("content://com.bellano.dorvono.provider/email");

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    /**
     * Column names mix camelCase and snake_case. SQLite matches column names without regard to
     * case, but hasColumns compares with case-sensitive equals, so callers must spell them exactly
     * as written here.
     */
    public static final String UNIQUEIDENTIFIER = "uniqueIdentifier";

    public static final String SME_MESSAGE_ID = "sme_message_id";

    public static final String FROMEMAILADDRESS = "fromEmailAddress";

    public static final String FROMPERSONALSTRING = "fromPersonalString";

    /**
     * Id for the folder the message is for.
     */
    public static final String FOLDER_ID = "folder_id";

    /**
     * Unlike most columns, this stored name carries an "email__" prefix, so code must use this
     * constant rather than a bare "email_account_id".
     */
    public static final String EMAIL_ACCOUNT_ID = "email__email_account_id";

    public static final String FROM_USER_ID = "from_user_id";

    public static final String TIMESENT = "timeSent";

    public static final String CONTENTTYPE = "contentType";

    public static final String ISREAD = "isRead";

    public static final String ISFLAGGED = "isFlagged";

    public static final String ISDELETED = "isDeleted";

    public static final String IS_DOWNLOADED = "is_downloaded";

    public static final String HAS_ATTACHMENTS = "has_attachments";

    public static final String PLAINTEXTMESSAGEFILENAME = "plainTextMessageFileName";

    public static final String HTML_MESSAGE_FILENAME = "html_message_filename";

    public static final String ENCRYPTEDDATAFILENAME = "encryptedDataFileName";

    public static final String TOEMAILADDRESS = "toEmailAddress";

    public static final String SUBJECT = "subject";

    public static final String SIGNATUREDATAFILENAME = "signatureDataFileName";

    public static final String DATATOVERIFYFILENAME = "dataToVerifyFileName";

    public static final String VERSION_HEADER = "version_header";

    public static final String SME_VERIFICATION_CODE = "sme_verification_code";

    public static final String IS_SIGNED = "is_signed";

    public static final String IS_VERIFIED = "is_verified";

    public static final String IMAP_SYNCH_ID = "imap_synch_id";

    public static final String NON_SME_STATUS = "non_sme_status";

    public static final String EXPIRATION_TIME = "expiration_time";

    /**
     * Prefix strings in the same "email__" form as EMAIL_ACCOUNT_ID. hasColumns does not test
     * them.
     */
    public static final String PREFIX_FOLDER = "email__folder";

    public static final String PREFIX_EMAIL_USER = "email__email_user";

    /**
     * Null, so this constant supplies no sort order and row order is left to SQLite.
     */
    public static final String DEFAULT_ORDER = null;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            UNIQUEIDENTIFIER,
            SME_MESSAGE_ID,
            FROMEMAILADDRESS,
            FROMPERSONALSTRING,
            FOLDER_ID,
            EMAIL_ACCOUNT_ID,
            FROM_USER_ID,
            TIMESENT,
            CONTENTTYPE,
            ISREAD,
            ISFLAGGED,
            ISDELETED,
            IS_DOWNLOADED,
            HAS_ATTACHMENTS,
            PLAINTEXTMESSAGEFILENAME,
            HTML_MESSAGE_FILENAME,
            ENCRYPTEDDATAFILENAME,
            TOEMAILADDRESS,
            SUBJECT,
            SIGNATUREDATAFILENAME,
            DATATOVERIFYFILENAME,
            VERSION_HEADER,
            SME_VERIFICATION_CODE,
            IS_SIGNED,
            IS_VERIFIED,
            IMAP_SYNCH_ID,
            NON_SME_STATUS,
            EXPIRATION_TIME     };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection requests every column, so it counts as naming this table's columns.
        if (projection == null) return true;
        // Every element must be non-null because c.equals is called on it. _ID is not among the
        // names tested, so a projection holding only _ID yields false.
        for (String c : projection) {
            // A qualified name passes the contains test: "email.uniqueIdentifier" contains
            // ".uniqueIdentifier", so it returns true. This is a substring test, so any text after
            // the name is also accepted. The first match ends the scan.
            if (c.equals(UNIQUEIDENTIFIER) || c.contains("." + UNIQUEIDENTIFIER)) return true;
            if (c.equals(SME_MESSAGE_ID) || c.contains("." + SME_MESSAGE_ID)) return true;
            if (c.equals(FROMEMAILADDRESS) || c.contains("." + FROMEMAILADDRESS)) return true;
            if (c.equals(FROMPERSONALSTRING) || c.contains("." + FROMPERSONALSTRING)) return true;
            if (c.equals(FOLDER_ID) || c.contains("." + FOLDER_ID)) return true;
            if (c.equals(EMAIL_ACCOUNT_ID) || c.contains("." + EMAIL_ACCOUNT_ID)) return true;
            if (c.equals(FROM_USER_ID) || c.contains("." + FROM_USER_ID)) return true;
            if (c.equals(TIMESENT) || c.contains("." + TIMESENT)) return true;
            if (c.equals(CONTENTTYPE) || c.contains("." + CONTENTTYPE)) return true;
            if (c.equals(ISREAD) || c.contains("." + ISREAD)) return true;
            if (c.equals(ISFLAGGED) || c.contains("." + ISFLAGGED)) return true;
            if (c.equals(ISDELETED) || c.contains("." + ISDELETED)) return true;
            if (c.equals(IS_DOWNLOADED) || c.contains("." + IS_DOWNLOADED)) return true;
            if (c.equals(HAS_ATTACHMENTS) || c.contains("." + HAS_ATTACHMENTS)) return true;
            if (c.equals(PLAINTEXTMESSAGEFILENAME) || c.contains("." + PLAINTEXTMESSAGEFILENAME)) return true;
            if (c.equals(HTML_MESSAGE_FILENAME) || c.contains("." + HTML_MESSAGE_FILENAME)) return true;
            if (c.equals(ENCRYPTEDDATAFILENAME) || c.contains("." + ENCRYPTEDDATAFILENAME)) return true;
            if (c.equals(TOEMAILADDRESS) || c.contains("." + TOEMAILADDRESS)) return true;
            if (c.equals(SUBJECT) || c.contains("." + SUBJECT)) return true;
            if (c.equals(SIGNATUREDATAFILENAME) || c.contains("." + SIGNATUREDATAFILENAME)) return true;
            if (c.equals(DATATOVERIFYFILENAME) || c.contains("." + DATATOVERIFYFILENAME)) return true;
            if (c.equals(VERSION_HEADER) || c.contains("." + VERSION_HEADER)) return true;
            if (c.equals(SME_VERIFICATION_CODE) || c.contains("." + SME_VERIFICATION_CODE)) return true;
            if (c.equals(IS_SIGNED) || c.contains("." + IS_SIGNED)) return true;
            if (c.equals(IS_VERIFIED) || c.contains("." + IS_VERIFIED)) return true;
            if (c.equals(IMAP_SYNCH_ID) || c.contains("." + IMAP_SYNCH_ID)) return true;
            if (c.equals(NON_SME_STATUS) || c.contains("." + NON_SME_STATUS)) return true;
            if (c.equals(EXPIRATION_TIME) || c.contains("." + EXPIRATION_TIME)) return true;
        }
        // Reached when the projection is empty or none of its entries names a non-_ID column of
        // this table.
        return false;
    }

}
