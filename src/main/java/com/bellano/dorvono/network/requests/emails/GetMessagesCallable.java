/*
 * Fetches several messages by UID from one folder, addressed by its full name, and wraps the
 * resulting array in a MessageList.
 */
package com.bellano.dorvono.network.requests.emails;

import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.MessageList;
import com.bellano.dorvono.utils.MailUtil;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Message;

public class GetMessagesCallable extends BaseMailServerCallable<MessageList> {

    private Folder folder;
    private ArrayList<String> messageUids;

    public GetMessagesCallable(ArrayList<String> messageUids, Folder folder) {
        this.messageUids = messageUids;
        this.folder = folder;
    }

    @Override
    public MessageList call() throws Exception {
        MessageList messageList = new MessageList();

        // All UIDs go to MailUtil in a single call rather than one lookup per message. The order
        // and contents of the returned array are whatever that method yields.
        Message[] messages = MailUtil.getInstance().getMessagesByUId(folder.getFullName(), messageUids);

        messageList.setMessageList(messages);

        return messageList;
    }

}
