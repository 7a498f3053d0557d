/*
 * Holds an ordered list of folders plus the list positions of the inbox, sent, trash, drafts and
 * archive folders, so each special folder is found by position rather than by scanning. addFolder
 * records the new folder's position before appending it, and the typed getters turn those
 * positions back into folders, giving null when a position is unset or past the end. The positions
 * are plain integers and are not adjusted when the list is replaced with setFolderArrayList or
 * changed through getFolderArrayList.
 */
package com.bellano.dorvono.model;

import com.bellano.dorvono.provider.generated.folder.FolderType;

import java.util.ArrayList;
import java.util.List;

public class FolderList {
    protected ArrayList<Folder> folderArrayList;
    protected Integer inboxIndex;
    protected Integer sentIndex;
    protected Integer trashIndex;
    protected Integer draftsIndex;
    protected Integer archiveIndex;

    public FolderList() {
        this.folderArrayList = new ArrayList<Folder>();
        this.inboxIndex = null;
        this.sentIndex = null;
        this.trashIndex = null;
        this.draftsIndex = null;
        this.archiveIndex = null;
    }

    /**
     * The given folders are copied into a new ArrayList, but all special indexes stay null even if
     * an inbox is among them, because only addFolder and the index setters assign them.
     */
    public FolderList(List<Folder> folders) {
        this.folderArrayList = new ArrayList<Folder>(folders);
        this.inboxIndex = null;
        this.sentIndex = null;
        this.trashIndex = null;
        this.draftsIndex = null;
        this.archiveIndex = null;
    }

    /**
     * The index stored is the size before the add, which is the new folder's position; with two
     * folders already present, an INBOX folder gets index 2. A later folder of the same type
     * overwrites that index, other types are only appended, and a null type throws
     * NullPointerException on equals.
     */
    public void addFolder(Folder folder) {
        if (folder.getType().equals(FolderType.INBOX)) {
            inboxIndex = folderArrayList.size();
        } else if (folder.getType().equals(FolderType.SENT)) {
            sentIndex = folderArrayList.size();
        } else if (folder.getType().equals(FolderType.TRASH)) {
            trashIndex = folderArrayList.size();
        } else if (folder.getType().equals(FolderType.DRAFTS)) {
            draftsIndex = folderArrayList.size();
        } else if (folder.getType().equals(FolderType.ARCHIVE)) {
            archiveIndex = folderArrayList.size();
        }
        folderArrayList.add(folder);
    }

    private Folder getFolder(Integer index) {
        // Null comes back both for an unset index and for one at or past the end of the list, for
        // example index 5 in a list of 3.
        if (index == null || index >= folderArrayList.size()) {
            return null;
        }
        return folderArrayList.get(index);
    }

    public Folder getInboxFolder() {
        return getFolder(inboxIndex);
    }

    public Folder getSentFolder() {
        return getFolder(sentIndex);
    }

    public Folder getTrashFolder() {
        return getFolder(trashIndex);
    }

    public Folder getArchiveFolder() {
        return getFolder(archiveIndex);
    }

    public Folder getDraftsFolder() {
        return getFolder(draftsIndex);
    }

    public void setInboxIndex(Integer inboxIndex) {
        this.inboxIndex = inboxIndex;
    }

    public void setSentIndex(Integer sentIndex) {
        this.sentIndex = sentIndex;
    }

    public void setTrashIndex(Integer trashIndex) {
        this.trashIndex = trashIndex;
    }

    public void setDraftsIndex(Integer draftsIndex) {
        this.draftsIndex = draftsIndex;
    }

    public Integer getArchiveIndex() {
        return archiveIndex;
    }

    public void setArchiveIndex(Integer archiveIndex) {
        this.archiveIndex = archiveIndex;
    }

    public Integer getInboxIndex() {
        return inboxIndex;
    }

    public Integer getSentIndex() {
        return sentIndex;
    }

    public Integer getTrashIndex() {
        return trashIndex;
    }

    public Integer getDraftsIndex() {
        return draftsIndex;
    }

    public ArrayList<Folder> getFolderArrayList() {
        return folderArrayList;
    }

    public void setFolderArrayList(ArrayList<Folder> folderArrayList) {
        this.folderArrayList = folderArrayList;
    }

    /**
     * Counts every folder in the list, not only the special ones.
     */
    public int size() {
        return folderArrayList.size();
    }
}
