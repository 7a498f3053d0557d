/*
 * Wraps a Folder as a navigation entry that also satisfies FolderModel, passing every folder
 * getter through to the wrapped Folder. Only the database id is kept on the item itself. Because
 * the getters dereference folder directly, a non-null Folder must be set before any of them is
 * called.
 */
package com.bellano.dorvono.model;

import com.bellano.dorvono.provider.generated.folder.FolderModel;
import com.bellano.dorvono.provider.generated.folder.FolderType;

public class FolderNavigationItem
    extends NavigationItem
    implements FolderModel {

    private Folder folder;

    public FolderNavigationItem(Folder folder){
        super();
        this.folder = folder;
    }

    public Folder getFolder() {
        return folder;
    }

    public void setFolder(Folder folder) {
        this.folder = folder;
    }

    /**
     * This id belongs to the item and is returned by getId instead of any id held by the wrapped
     * folder.
     */
    protected long dbId;
    public long getId() {
        return dbId;
    }
    public void setId(long dbId) {
        this.dbId = dbId;
    }

    public String getName() {
        return folder.getName();
    }

    public String getFullName() {
        return folder.getFullName();
    }

    public Long getEmailAccountId() {
        return folder.getEmailAccountId();
    }

    public Long getEmailAccountServerId() {
        return folder.getEmailAccountServerId();
    }

    /**
     * The navigation title is the folder's own name.
     */
    public String getTitle() {
        return getName();
    }

    public Long getParentId() {
        return folder.getParentId();
    }

    public FolderType getType() {
        return folder.getType();
    }

    public String getLastUid() {
        return folder.getLastUid();
    }

    public String getParentName() {
        return folder.getParentName();
    }

    public int getFolderLevel() {
        return folder.getFolderLevel();
    }

}
