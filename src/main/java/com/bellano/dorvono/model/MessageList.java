/*
 * A list of javax.mail messages that also carries a separate, lazily created list of uid strings.
 * The two lists are filled independently and are not kept in step.
 */
package com.bellano.dorvono.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.mail.Message;

public class MessageList extends ArrayList<Message> {
    private List<String> messageUids;
    public MessageList(List<Message> messages) {
        super(messages);
    }

    public MessageList() {
    }

    public List<String> getMessageUids() {
        return messageUids;
    }

    public Message[] getMessges() {
        return this.toArray(new Message[this.size()]);
    }

    /**
     * Appends to the messages already present instead of replacing them.
     */
    public void setMessageList(Message[] messages) {
        this.addAll(Arrays.asList(messages));
    }

    public void setMessageUids(List<String> messageUids) {
        this.messageUids = messageUids;
    }

    /**
     * This String overload adds a uid, not a message, and creates the uid list on first use.
     */
    public void add(String uid) {
        if (messageUids == null) {
            this.messageUids = new ArrayList<String>();
        }
        messageUids.add(uid);
    }
}
