/*
 * Carries the outcome of a message refresh for one email account: a new and an unread count, two
 * MessageList values, the parsed Email list and the account itself. Values are stored and read
 * back with no checks. setParsedEmails also overwrites newMessageCount with the list size, so
 * whichever of setParsedEmails and setNewMessageCount runs last decides the count.
 */
package com.bellano.dorvono.model;

import com.bellano.dorvono.network.responses.EmailAccount;

import java.util.List;

public class MessagesUpdate {
    private int newMessageCount;
    private int unreadMessageCount;
    private MessageList updatedMessageList;
    private MessageList newMessageList;
    private List<Email> parsedEmails;
    private EmailAccount emailAccount;




    public int getNewMessageCount() {
        return newMessageCount;
    }

    public void setNewMessageCount(int newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public MessageList getUpdatedMessageList() {
        return updatedMessageList;
    }

    public void setUpdatedMessageList(MessageList updatedMessageList) {
        this.updatedMessageList = updatedMessageList;
    }

    public MessageList getNewMessageList() {
        return newMessageList;
    }

    public void setNewMessageList(MessageList newMessageList) {
        this.newMessageList = newMessageList;
    }

    public List<Email> getParsedEmails() {
        return parsedEmails;
    }

    /**
     * parsedEmails must be non-null because size() is called on it. Passing a list of 3 emails
     * sets newMessageCount to 3 and replaces any earlier value.
     */
    public void setParsedEmails(List<Email> parsedEmails) {
        this.parsedEmails = parsedEmails;
        //set the amount of retreived emails as new message count
        newMessageCount = parsedEmails.size();
    }

    public EmailAccount getEmailAccount() {
        return emailAccount;
    }

    public void setEmailAccount(EmailAccount emailAccount) {
        this.emailAccount = emailAccount;
    }
}
