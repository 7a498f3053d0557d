package com.bellano.dorvono.network.requests.emails;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.FolderList;
import com.bellano.dorvono.provider.custom.tables.emailsettings.EmailSettingsSelectionCustom;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsCursor;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsSelection;
import com.bellano.dorvono.provider.generated.folder.FolderCursor;
import com.bellano.dorvono.provider.generated.folder.FolderSelection;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.utils.MailUtil;
import com.sun.mail.imap.IMAPFolder;

import java.util.Objects;

import javax.mail.MessagingException;

import org.apache.commons.lang3.StringUtils;

/**
 * An asynchronous request to retrieve the folder list for an email account. The list will
 * be retrieved either from the network or the cache depending on whether this call requests it.
 */
public class EmailFoldersCallable extends BaseMailServerCallable<FolderList> {

    private static final String FOLDER_ATTRIBUTE_NOT_SELECTABLE = "\\Noselect";

    private Context context;
    private Long emailAccountId;
    private MailUtil mailUtil;
    private boolean fromCache;

    public EmailFoldersCallable(Context context, Long emailAccountId) {
        this.context = context;
        this.emailAccountId = emailAccountId;
    }

    public EmailFoldersCallable(Context context, Long emailAccountId, boolean fromCache) {
        this(context, emailAccountId);
        this.fromCache = fromCache;
    }

    public EmailFoldersCallable(Context context, Long emailAccountId, MailUtil mailUtil) {
        this(context, emailAccountId);
        this.mailUtil = mailUtil;
    }

    @Override
    public FolderList call() throws Exception {
        return getFolderListSynchronous();
    }

    public FolderList getFolderListSynchronous() throws Exception {
        FolderList folderList = getFolderListFromCacheOrNetwork(fromCache);

        Integer inboxIndex = getInboxIndex(folderList);
        if (inboxIndex != null) {
            Folder folder = folderList.getFolderArrayList().get(inboxIndex);
            folderList.setInboxIndex(inboxIndex);
            folder.setType(FolderType.INBOX);
        }

        Integer sentIndex = getSentIndex(folderList);
        if (sentIndex != null) {
            Folder folder = folderList.getFolderArrayList().get(sentIndex);
            folderList.setSentIndex(sentIndex);
            folder.setType(FolderType.SENT);
        }

        Integer trashIndex = getTrashIndex(folderList);
        if (trashIndex != null) {
            Folder folder = folderList.getFolderArrayList().get(trashIndex);
            folderList.setTrashIndex(trashIndex);
            folder.setType(FolderType.TRASH);
        }

        Integer draftsIndex = getDraftsIndex(folderList);
        if (draftsIndex != null) {
            Folder folder = folderList.getFolderArrayList().get(draftsIndex);
            folderList.setDraftsIndex(draftsIndex);
            folder.setType(FolderType.DRAFTS);
        } else {
            try {
                // The account has no drafts folder, so create one named "Drafts"
                // and add it to the folder list.
                IMAPFolder drafts = mailUtil.createFolder("Drafts");
                if (drafts != null) {
                    Folder folder = new Folder(drafts);
                    folder.setType(FolderType.DRAFTS);
                    folderList.addFolder(folder);
                    folderList.setDraftsIndex(getDraftsIndex(folderList));
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }

        Integer archiveIndex = getArchiveIndex(folderList);
        if (archiveIndex != null) {
            Folder folder = folderList.getFolderArrayList().get(archiveIndex);
            folderList.setArchiveIndex(archiveIndex);
            folder.setType(FolderType.ARCHIVE);
        }

        return folderList;
    }

    private FolderList getFolderListFromCacheOrNetwork(boolean fromCache) {
        return fromCache ? getCachedFolderList() : getFolderListFromNetwork();
    }

    private FolderList getFolderListFromNetwork() {
        FolderList folderList = new FolderList();
        try {
            if (mailUtil == null) {
                mailUtil = MailUtil.getInstance();
            }
            EmailSettings settings = mailUtil.getEmailSettings();
            if (settings == null || (!Objects.equals(settings.getEmailAccountId(), emailAccountId) && emailAccountId != 0)) {
                EmailSettingsSelection emailSettingsSelection = new EmailSettingsSelectionCustom();
                emailSettingsSelection.emailAccountId(emailAccountId);
                EmailSettingsCursor emailSettingsCursor = emailSettingsSelection.query(context.getContentResolver());
                try {
                    emailSettingsCursor.moveToFirst();

                    settings = new EmailSettings(emailSettingsCursor);

                    mailUtil.setEmailSettings(settings);
                } finally {
                    emailSettingsCursor.close();
                }
            }

            for (javax.mail.Folder folder: mailUtil.getFolderList()) {

                if(isSelectableFolder(folder)){
                    Folder f = new Folder(folder);
                    f.setType(FolderType.USER);

                    int level = 0;
                    javax.mail.Folder parent = folder.getParent();

                    while(parent != null && !StringUtils.isEmpty(parent.getFullName()) && !parent.getFullName().equalsIgnoreCase("[gmail]")) {
                        if (level == 0)
                            f.setParent(new Folder(parent));
                        parent = parent.getParent();
                        level++;
                    }


                    f.setFolderLevel(level);
                    folderList.addFolder(f);
                }
            }
        } catch (Exception e) {
            folderList = getCachedFolderList();
        }

        return folderList.size() == 0 ? getCachedFolderList() : folderList;
    }

    /**
     * Returns whether or not the given folder is selectable.
     */
    private boolean isSelectableFolder(javax.mail.Folder folder) throws MessagingException {
        if (folder instanceof IMAPFolder) {
            IMAPFolder imapFolder = ((IMAPFolder) folder);
            if (imapFolder.getAttributes() != null) {
                for (String attribute : imapFolder.getAttributes()) {
                    if (attribute.equals(FOLDER_ATTRIBUTE_NOT_SELECTABLE)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private Integer getInboxIndex(FolderList folderList) {
        for (int i = 0; i < folderList.getFolderArrayList().size(); i++) {
            if (folderList.getFolderArrayList().get(i).isInboxFolder()) {
                return i;
            }
        }
        return null;
    }

    /**
     * Finds and returns the index of the sent folder.
     * It loops though all folders and uses the following logic:
     * - If the folder has a {@link FolderType#SENT} tag, it's the sent folder.
     * - If the folder is the gmail sent folder, it's the sent folder.
     * - If the folder is a nested sent folder, it's used, but the search goes on.
     * - If the folder is a normal sent folder, it's used only if no other candidate was found yet.
     */
    private Integer getSentIndex(FolderList folderList) {
        Integer sentIndex = null;
        for (int i = 0; i < folderList.getFolderArrayList().size(); i++) {
            Folder folder = folderList.getFolderArrayList().get(i);
            if (folder.getType() == FolderType.SENT) {
                sentIndex = i;
                break;
            }
            if (folder.isGmailSentFolder()) {
                sentIndex = i;
                break;
            }
            if (folder.isNestedSentFolder()) {
                sentIndex = i;
            } else if (folder.isNormalSentFolder() && sentIndex == null) {
                sentIndex = i;
            }
        }
        return sentIndex;
    }

    /**
     * Finds and returns the index of the trash folder.
     * It loops though all folders and uses the following logic:
     * - If the folder has a {@link FolderType#TRASH} tag, it's the trash folder.
     * - If the folder is the gmail or outlook trash folder, it's the trash folder.
     * - If the folder is a nested trash folder, it's used, but the search goes on.
     * - If the folder is a normal trash folder, it's used only if no other candidate was found yet.
     */
    private Integer getTrashIndex(FolderList folderList) {
        Integer trashIndex = null;
        for (int i = 0; i < folderList.getFolderArrayList().size(); i++) {
            Folder folder = folderList.getFolderArrayList().get(i);
            if (folder.getType() == FolderType.TRASH) {
                trashIndex = i;
                break;
            }
            if (folder.isGmailTrashFolder()) {
                trashIndex = i;
                break;
            }
            if (folder.isOutlookTrashFolder()) {
                trashIndex = i;
                break;
            }
            if (folder.isNestedTrashFolder()) {
                trashIndex = i;
            } else if (folder.isNormalTrashFolder() && trashIndex == null) {
                trashIndex = i;
            }
        }
        return trashIndex;
    }

    /**
     * Finds and returns the index of the drafts folder.
     * It loops though all folders and uses the following logic:
     * - If the folder has a {@link FolderType#DRAFTS} tag, it's the drafts folder.
     * - If the folder is the gmail drafts folder, it's the drafts folder.
     * - If the folder is a nested drafts folder, it's used, but the search goes on.
     * - If the folder is a normal drafts folder, it's used only if no other candidate was found yet.
     */
    private Integer getDraftsIndex(FolderList folderList) {
        Integer draftsIndex = null;
        for (int i = 0; i < folderList.getFolderArrayList().size(); i++) {
            Folder folder = folderList.getFolderArrayList().get(i);
            if (folder.getType() == FolderType.DRAFTS) {
                draftsIndex = i;
                break;
            }
            if (folder.isGmailDraftsFolder()) {
                draftsIndex = i;
                break;
            }
            if (folder.isNestedDraftsFolder()) {
                draftsIndex = i;
            } else if (folder.isNormalDraftsFolder() && draftsIndex == null) {
                draftsIndex = i;
            }
        }
        return draftsIndex;
    }

    private Integer getArchiveIndex(FolderList folderList) {
        for (int i = 0; i < folderList.getFolderArrayList().size(); i++) {
            if (folderList.getFolderArrayList().get(i).getType() == FolderType.ARCHIVE) {
                return i;
            }
        }
        return null;
    }

    private FolderList getCachedFolderList() {
        FolderList folderList = new FolderList();

        FolderSelection folderSelection = new FolderSelection();
        folderSelection.emailAccountId(emailAccountId);
        folderSelection.orderBy("full_name ASC");

        FolderCursor folderCursor = folderSelection.query(SecureMyEmailApplication.getInstance().getContentResolver(), null);
        while (folderCursor.moveToNext()) {
            folderList.addFolder(new Folder(folderCursor));
        }
        folderCursor.close();
        return folderList;
    }

}
