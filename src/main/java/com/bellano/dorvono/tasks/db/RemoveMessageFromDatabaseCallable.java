/*
 * Wraps one call to MailUtil.removeDeletedMessages so it can run as a Callable. It passes along
 * the messages, local folder, account id and page it was built with, and returns that method's
 * integer result unchanged.
 */
package com.bellano.dorvono.tasks.db;

import android.content.Context;

import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.utils.MailUtil;

import java.util.List;

import javax.mail.Message;

public class RemoveMessageFromDatabaseCallable extends BaseContentProviderCallable<Integer> {

    /**
     * Used as given: the callable neither initialises nor resets it.
     */
    private MailUtil mailUtil;
    private List<Message> messages;
    private Folder dbFolder;
    private long emailAccountId;
    private int page;

    public RemoveMessageFromDatabaseCallable(Context context, MailUtil mailUtil, List<Message> messages, Folder dbFolder, long emailAccountId, int page) {
        super(context);

        this.mailUtil = mailUtil;
        this.messages = messages;
        this.dbFolder = dbFolder;
        this.emailAccountId = emailAccountId;
        this.page = page;
    }

    @Override
    public Integer call() throws Exception {
        return mailUtil.removeDeletedMessages(messages, dbFolder, emailAccountId, page);
    }
}
