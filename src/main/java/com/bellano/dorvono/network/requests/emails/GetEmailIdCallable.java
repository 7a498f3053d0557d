/*
 * Looks up the server-side unique identifier of one mail message through the shared MailUtil
 * instance and returns it as the callable's result. A MessagingException reaches the caller only
 * as a plain Exception with a fixed message.
 */
package com.bellano.dorvono.network.requests.emails;

import com.bellano.dorvono.utils.MailUtil;

import javax.mail.Message;
import javax.mail.MessagingException;

public class GetEmailIdCallable extends BaseMailServerCallable<String> {

    private Message message;
    private int messageNum;

    public GetEmailIdCallable(Message message) {
        this.message = message;
    }

    @Override
    public String call() throws Exception {
        message.getFlags();
        String uid = "";

        try {
            uid = MailUtil.getInstance().getUniqueIDFromMessage(message);
        } catch (MessagingException e) {
            throw new Exception("Messaging exception!");
        }

        return uid;
    }
}
