/*
 * Fetches one page of older messages for a folder and account from the mail server, stores them in
 * the local content provider through EmailApi, and returns them as a MessageList. Both steps run
 * in order inside call(), so the result is returned only after the local store has been written.
 */
package com.bellano.dorvono.network.requests.emails;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.MessageList;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.utils.MailUtil;

import java.util.List;

import javax.mail.Message;

public class UpdateOlderMessagesCallable extends BaseMailServerCallable<MessageList> {

    private Folder folder;
    /**
     * Defaults to page 1; the three-argument constructor overrides it with the caller's page.
     */
    private int page = 1;
    private long emailAccountId;

    public UpdateOlderMessagesCallable(Folder folder, long emailAccountId) {
        this.folder = folder;
        this.emailAccountId = emailAccountId;
    }

    public UpdateOlderMessagesCallable(Folder folder, long emailAccountId, int page) {
        this(folder, emailAccountId);
        this.page = page;
    }

    @Override
    public MessageList call() throws Exception {
        List<Message> messages = MailUtil.getInstance().updateOlderMessages(folder, emailAccountId, page);
        MessageList messageList = new MessageList(messages);

        // A new EmailApi is built on the application instance for each call, so this callable
        // needs no Context of its own.
        EmailApi emailApi = new EmailApi(SecureMyEmailApplication.getInstance());
        emailApi.addMessageListToContentProvider(messageList, emailAccountId, folder);

        return messageList;
    }
}
