/*
 * Moves one or more messages, identified by UID, into a target folder on the mail server and
 * reports the outcome as a Boolean. The target folder is either given directly or looked up in the
 * local database by folder type and account. A single UID is wrapped in a one-element list so that
 * MailUtil.moveMessage is handed a list in both the single and multi-message cases.
 */
package com.bellano.dorvono.network.requests.emails;

import android.content.Context;

import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.utils.DbUtil;
import com.bellano.dorvono.utils.MailUtil;

import java.util.ArrayList;

import javax.mail.MessagingException;

public class MoveMessageCallable extends BaseMailServerCallable<Boolean> {

    private String messageUid;
    private Folder toFolder;
    private ArrayList<String> messageUidList;
    private Context context;
    private long emailAccountId;
    private FolderType folderType;

    public MoveMessageCallable(String messageUid, Folder toFolder) {
        this.messageUid = messageUid;
        this.toFolder = toFolder;
    }

    public MoveMessageCallable(ArrayList<String> messageUidList, Folder toFolder) {
        this.messageUidList = messageUidList;
        this.toFolder = toFolder;
    }

    public MoveMessageCallable(Context context, String messageUid, FolderType folderType, long emailAccountId) {
        this.context = context;
        this.messageUid = messageUid;
        this.folderType = folderType;
        this.emailAccountId = emailAccountId;
    }

    @Override
    public Boolean call() throws Exception {
        // This lookup uses context, folderType and emailAccountId, which only the third
        // constructor sets. The other two constructors supply toFolder instead.
        if (toFolder == null) {
            toFolder = DbUtil.getFolderSynchronous(context.getContentResolver(), emailAccountId, folderType);
        }
        // Single-message constructors only set messageUid
        if (messageUidList == null && messageUid != null) {
            messageUidList = new ArrayList<>();
            messageUidList.add(messageUid);
        }
        try {
            MailUtil.getInstance().moveMessage(messageUidList, toFolder);
            return Boolean.TRUE;
        } catch (MessagingException e) {
            return Boolean.FALSE;
        }
    }
}
