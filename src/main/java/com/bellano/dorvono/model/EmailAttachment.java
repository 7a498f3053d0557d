/*
 * Attachment model linked to an email through emailId. It is built empty or from a database
 * cursor, and it is turned back into content values for storage. Only the id, email id and file
 * name come from the cursor, and only the email id and file name go into the content values, so
 * size is never read from or written to the database here.
 */
package com.bellano.dorvono.model;

import com.bellano.dorvono.provider.generated.emailattachment.EmailAttachmentContentValues;
import com.bellano.dorvono.provider.generated.emailattachment.EmailAttachmentCursor;
import com.bellano.dorvono.provider.generated.emailattachment.EmailAttachmentModel;

import java.io.File;

public class EmailAttachment implements EmailAttachmentModel {
    protected long dbId;
    protected long emailId;
    protected String fileName;
    protected float size = 0;

    private String NAME_UNDEFINED = "undefined";


    public EmailAttachment() {
    }

    public EmailAttachment(EmailAttachmentCursor c) {
        setId(c.getId());
        setEmailId(c.getEmailId());
        setFileName(c.getFilename());
    }

    public EmailAttachmentContentValues getContentValues() {
        EmailAttachmentContentValues values = new EmailAttachmentContentValues();
        values.putEmailId(emailId);
        values.putFilename(fileName);
        return values;
    }

    /**
     * Returns only the last path segment, so "/dir/sub/report.pdf" gives "report.pdf". A null name
     * gives the "undefined" placeholder instead.
     */
    public String getShortFileName() {
        if( fileName != null ) {
            return new File( fileName ).getName();
        } else {
            return NAME_UNDEFINED;
        }
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public long getId() {
        return dbId;
    }

    public void setId(long id) {
        this.dbId = id;
    }

    @Override
    public String getFilename() {
        return fileName;
    }

    public void setEmailId(long emailId) {
        this.emailId = emailId;
    }

    @Override
    public long getEmailId() {
        return emailId;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }
}
