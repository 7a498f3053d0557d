/*
 * Gson model of an e-mail's subject, body, encrypted body and attachments. Callers fill it through
 * the setters, and only the body can be read back.
 */
package com.bellano.dorvono.model.unsecureemails;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Message {

    @SerializedName("subject")
    String subject;

    @SerializedName("body")
    String body;

    /**
     * Sent as encrypted_body beside the plain body; each of the two is set on its own.
     */
    @SerializedName("encrypted_body")
    String encryptedBody;

    @SerializedName("attachments")
    ArrayList<Attachment> attachments;

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setEncryptedBody(String encryptedBody) {
        this.encryptedBody = encryptedBody;
    }

    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }
}
