/*
 * Sets or clears the given flags on one message or on a list of messages in MailUtil's read-write
 * folder. Returns FALSE if a MessagingException is thrown.
 */
package com.bellano.dorvono.network.requests.emails;

import com.bellano.dorvono.model.MessageList;
import com.bellano.dorvono.utils.MailUtil;

import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessagingException;

public class UpdateEmailFlagsCallable extends BaseMailServerCallable<Boolean> {

    private Message[] messages;
    private Flags flags;
    private boolean value;

    public UpdateEmailFlagsCallable(Message message, Flags flags, boolean value) {
        // A single message is wrapped in a one-element array so that both constructors feed the
        // same setFlags call.
        this.messages = new Message[] {message};
        this.flags = flags;
        this.value = value;
    }

    public UpdateEmailFlagsCallable(MessageList messages, Flags flags, boolean value) {
        this.messages = messages.getMessges();
        this.flags = flags;
        this.value = value;
    }

    @Override
    public Boolean call() throws Exception {
        try {
            // With value true the flags are set, and with false they are cleared, on every message
            // in the array.
            MailUtil.getInstance().getReadWriteFolder().setFlags(messages, flags, value);
            return Boolean.TRUE;
        } catch (MessagingException e) {
            return Boolean.FALSE;
        }
    }

}
