/*
 * Moves messages, identified by UID, to the trash through the shared MailUtil instance. Returns
 * TRUE on success, or FALSE if a MessagingException is thrown.
 */
package com.bellano.dorvono.network.requests.emails;

import com.bellano.dorvono.utils.MailUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.mail.MessagingException;

public class MoveMessageToTrashCallable implements Callable<Boolean> {

    private ArrayList<String> messageUids;

    public MoveMessageToTrashCallable(String messageUid) {
        // Inside a constructor the field is still null at this point, so this branch always builds
        // a fresh list holding only the given UID.
        if (this.messageUids == null) {
            this.messageUids = new ArrayList<>();
        } else {
            this.messageUids.clear();
        }
        this.messageUids.add(messageUid);
    }

    public MoveMessageToTrashCallable(ArrayList<String> messageUids) {
        this.messageUids = messageUids;
    }

    @Override
    public Boolean call() throws Exception {
        try {
            MailUtil.getInstance().moveMessageToTrash(messageUids);
            return Boolean.TRUE;
        } catch (MessagingException e) {
            return Boolean.FALSE;
        }
    }
}
