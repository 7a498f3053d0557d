/*
 * Serves both directions of the exchange. Setters fill what the client sends, such as the
 * recipients, message and passphrase. Getters expose what the server returns, such as the serial
 * number, status and send time. Gson maps the nested User, Recipients, Message and Relationship
 * objects from the same JSON tree.
 */
package com.bellano.dorvono.model.unsecureemails;

import com.google.gson.annotations.SerializedName;

/**
 * An e-mail kept by the server for recipients without a key (POST /encrypted_emails, /encrypted_replies and the
 * GET /encrypted_emails list and content).
 */
public class UnsecureEmail {

    /**
     * These are the values of the status field. Compare them with getStatus() using equals,
     * because strings built by Gson are not these constant objects.
     */
    public static class Status {
        public static final String RECEIVED = "received";
        public static final String SENT = "sent";
    }

    @SerializedName("serial_num")
    String serialNum;

    @SerializedName("status")
    String status;

    @SerializedName("from")
    String from;

    @SerializedName("sender")
    User sender;

    @SerializedName("mailbox")
    User mailbox;

    @SerializedName("subject")
    String subject;

    /**
     * A primitive boolean, so a response without has_attachment gives false rather than null.
     */
    @SerializedName("has_attachment")
    boolean hasAttachment;

    @SerializedName("recipients")
    Recipients recipients;

    @SerializedName("message")
    Message message;

    // "passwordless" or "encrypted_plus"
    @SerializedName("message_type")
    String messageType;

    @SerializedName("pass_phrase")
    String passPhrase;

    @SerializedName("pass_phrase_hint")
    String passPhraseHint;

    /**
     * Kept as the raw JSON string; nothing here parses it as a date.
     */
    @SerializedName("expiration_time")
    String expirationTime;

    @SerializedName("time_sent")
    String timeSent;

    @SerializedName("imap_synch_id")
    String imapSynchId;

    /**
     * The JSON key is plural (relationships), but the field holds a single Relationship object.
     */
    @SerializedName("relationships")
    Relationship relationship;

    public String getSerialNum() {
        return serialNum;
    }

    public String getStatus() {
        return status;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public User getSender() {
        return sender;
    }

    public User getMailbox() {
        return mailbox;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Returns the flag as received, or false when the JSON did not include it.
     */
    public boolean hasAttachment() {
        return hasAttachment;
    }

    public Recipients getRecipients() {
        return recipients;
    }

    public void setRecipients(Recipients recipients) {
        this.recipients = recipients;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setPassPhrase(String passPhrase) {
        this.passPhrase = passPhrase;
    }

    public void setPassPhraseHint(String passPhraseHint) {
        this.passPhraseHint = passPhraseHint;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getTimeSent() {
        return timeSent;
    }

    public String getImapSynchId() {
        return imapSynchId;
    }

    public void setRelationship(Relationship relationship) {
        this.relationship = relationship;
    }
}
