/*
 * Loads one page of messages for a folder and account through the shared MailUtil instance and
 * returns it as the callable's result.
 */
package com.bellano.dorvono.network.requests.emails;

import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.MessageList;
import com.bellano.dorvono.utils.MailUtil;

public class GetMessageListCallable extends BaseMailServerCallable<MessageList> {

    private Folder folder;
    private long emailAccountId;
    /**
     * The two-argument constructor leaves this at page 1. The three-argument constructor replaces
     * it with the caller's value, which is passed through without any check.
     */
    private int page = 1;

    public GetMessageListCallable(Folder folder, long emailAccountId) {
        this.folder = folder;
        this.emailAccountId = emailAccountId;
    }

    public GetMessageListCallable(Folder folder, long emailAccountId, int page) {
        this(folder, emailAccountId);
        this.page = page;
    }

    @Override
    public MessageList call() throws Exception {
        return MailUtil.getInstance().getMessageList(folder, emailAccountId, page);
    }

}
