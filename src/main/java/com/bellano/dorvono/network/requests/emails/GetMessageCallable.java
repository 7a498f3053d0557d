/*
 * Fetches a single message by UID from the folder named by the given Folder's full name, using the
 * shared MailUtil instance, and returns it after reading its flags.
 */
package com.bellano.dorvono.network.requests.emails;

import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.utils.MailUtil;

import javax.mail.Message;

public class GetMessageCallable extends BaseMailServerCallable<Message> {

    private Folder folder;
    private String messageUid;

    public GetMessageCallable(String messageUid, Folder folder) {
        this.messageUid = messageUid;
        this.folder = folder;
    }

    @Override
    public Message call() throws Exception {
        Message message = MailUtil.getInstance().getMessageByUId(folder.getFullName(), messageUid);

        // If the lookup returns null, this line throws a NullPointerException, so a null message
        // is never returned.
        message.getFlags();

        return message;
    }
}
