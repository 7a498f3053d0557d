/*
 * Models one mail folder and classifies well-known special folders by name. Instances come from a
 * javax.mail folder (name and full name only), from a FolderCursor row (no parent links) or field
 * by field from the parcel classes. getContentValues turns an instance back into columns for
 * storage. The name getters turn null into an empty string, and together with the setters they
 * rewrite any casing of INBOX to "INBOX", so the name checks never see a null.
 */
package com.bellano.dorvono.model;

import com.bellano.dorvono.provider.generated.folder.FolderContentValues;
import com.bellano.dorvono.provider.generated.folder.FolderCursor;
import com.bellano.dorvono.provider.generated.folder.FolderModel;
import com.bellano.dorvono.provider.generated.folder.FolderType;

import java.util.List;

public class Folder implements FolderModel {

    //Simple (Non-Nested) Folder Names
    private static final String NAME_INBOX = "inbox";
    private static final String NAME_DRAFTS_NORMAL = "drafts";
    private static final String NAME_SENT_NORMAL_1 = "sent";
    private static final String NAME_SENT_NORMAL_2 = "sent mail";
    private static final String NAME_SENT_NORMAL_3 = "Sent Items";
    private static final String NAME_TRASH_NORMAL = "trash";

    //Gmail Nested Folder Names
    private static final String NAME_DRAFTS_GMAIL = "[gmail]/drafts";
    /**
     * The Gmail constants are compared with equals against a lowercased full name, so they must
     * stay all lowercase.
     */
    private static final String NAME_SENT_GMAIL = "[gmail]/sent mail";
    private static final String NAME_TRASH_GMAIL = "[gmail]/trash";

    //Outlook non-nested folder names
    private static final String NAME_TRASH_OUTLOOK_1 = "deleted";
    private static final String NAME_TRASH_OUTLOOK_2 = "deleted items";


    /**
     * These fields are protected and are written directly by the parcel classes in this package,
     * which bypasses the setters; the name getters apply the INBOX normalization when read.
     */
    protected String name;
    protected String fullName;
    protected List<Folder> children;
    protected Long emailAccountId;
    protected Long emailAccountServerId;
    protected String lastUid;
    protected FolderType type;
    /**
     * parent and parentId each mark a folder as nested on their own; either one being set is
     * enough for isNestedFolder.
     */
    protected Folder parent;
    protected Long parentId;
    protected String parentName;
    protected int folderLevel;

    /**
     * Row id read from the cursor; stays 0 for folders not built from a cursor or given one
     * through setId.
     */
    protected long dbId;

    public Folder() {

    }

    public boolean isInboxFolder() {
        // getFullName never returns null, so an unset full name is simply not the inbox.
        return getFullName().equalsIgnoreCase(NAME_INBOX);
    }

    /**
     * Copies only name and fullName; every other field stays at its default.
     */
    public Folder(javax.mail.Folder folder) {
        name = folder.getName();
        fullName = folder.getFullName();

        try {
            folder.getPermanentFlags();
        } catch (NullPointerException e) {
            //ignore
        }
    }

    /**
     * The parent, parentId, parentName and children are not loaded here, so a cursor-built folder
     * is not nested until one of them is set.
     */
    public Folder(FolderCursor folderCursor) {
        this.dbId = folderCursor.getId();
        this.name = folderCursor.getName();
        this.fullName = folderCursor.getFullName();
        this.emailAccountId = folderCursor.getEmailAccountId();
        this.emailAccountServerId = folderCursor.getEmailAccountServerId();
        this.type = folderCursor.getType();
        this.lastUid = folderCursor.getLastUid();
        this.folderLevel = folderCursor.getFolderLevel();
    }

    /**
     * Matches the names "sent", "sent mail" and "Sent Items", ignoring case.
     */
    public boolean isNormalSentFolder() {
        return isNormalSentFolder(getFullName());
    }

    /**
     * folderName must not be null. Example: "SENT MAIL" and "sent items" both match.
     */
    public static boolean isNormalSentFolder(String folderName) {
        return (folderName.equalsIgnoreCase(NAME_SENT_NORMAL_1) ||
                folderName.equalsIgnoreCase(NAME_SENT_NORMAL_2) ||
                folderName.equalsIgnoreCase(NAME_SENT_NORMAL_3));
    }

    public boolean isNestedSentFolder() {
        // Tests only the leaf name: a folder named "Sent" with parentId set matches whatever its
        // full name is.
        return isNestedFolder()? isNormalSentFolder(getName()) : false;
    }

    public boolean isGmailSentFolder() {
        return getFullName().toLowerCase().equals(NAME_SENT_GMAIL);
    }

    /**
     * Standard name:  "trash"
     */
    public boolean isNormalTrashFolder() {
        return isNormalTrashFolder(getFullName());
    }

    public static boolean isNormalTrashFolder(String folderName) {
        return (folderName.toLowerCase().equals(NAME_TRASH_NORMAL));
    }

    public boolean isNestedTrashFolder() {
        return isNestedFolder()? isNormalTrashFolder(getName()) : false;
    }

    public boolean isGmailTrashFolder() {
        return getFullName().toLowerCase().equals(NAME_TRASH_GMAIL);
    }

    /**
     * Outlook names:  "deleted" and "deleted items"
     */
    public boolean isOutlookTrashFolder() {
        // The first name is matched after lowercasing and the second ignoring case, so both accept
        // any casing of the full name.
        return (getFullName().toLowerCase().equals(NAME_TRASH_OUTLOOK_1) ||
                getFullName().equalsIgnoreCase(NAME_TRASH_OUTLOOK_2));
    }

    /**
     * Normal name:  "drafts"
     */
    public boolean isNormalDraftsFolder() {
        return isNormalDraftsFolder(getFullName());
    }

    public static boolean isNormalDraftsFolder(String folderName) {
        return (folderName.equalsIgnoreCase(NAME_DRAFTS_NORMAL));
    }

    public boolean isNestedDraftsFolder() {
        return isNestedFolder()? isNormalDraftsFolder(getName()) : false;
    }

    public boolean isGmailDraftsFolder() {
        return getFullName().toLowerCase().equals(NAME_DRAFTS_GMAIL);
    }

    public boolean isNestedFolder() {
        return (getParent() != null || getParentId() != null);
    }

    // Getters and setters

    @Override
    public long getId() {
        return dbId;
    }

    public void setId(Long dbId) {
        this.dbId = dbId;
    }

    @Override
    public String getName() {
        // Reading the name rewrites the field: null is stored as "", and "inbox" in any casing is
        // stored as "INBOX".
        if (name == null) {
            name = "";
        } else if (name.equalsIgnoreCase("INBOX")) {
            name = "INBOX";
        }
        return name;
    }

    public String getDisplayName() {
        if (name == null) {
            name = "";
        } else if (name.equalsIgnoreCase("INBOX")) {
            // Overwrites the stored name with "Inbox"; the next getName call changes it back to
            // "INBOX", so the field's casing depends on which getter ran last.
            name = "Inbox";
        }
        return name;
    }

    public void setName(String name) {
        // name must not be null, because it is tested before it is assigned.
        if (name.equalsIgnoreCase("INBOX")) {
            this.name = "INBOX";
        } else {
            this.name = name;
        }
    }

    @Override
    public String getFullName() {
        if (fullName == null) {
            fullName = "";
        } else if (fullName.equalsIgnoreCase("INBOX")) {
            fullName = "INBOX";
        }
        return fullName;
    }

    public void setFullName(String fullName) {
        if (fullName.equalsIgnoreCase("INBOX")) {
            this.fullName = "INBOX";
        } else {
            this.fullName = fullName;
        }
    }

    @Override
    public Long getEmailAccountId() {
        return emailAccountId;
    }

    public void setEmailAccountId(Long emailAccountId) {
        this.emailAccountId = emailAccountId;
    }

    @Override
    public Long getEmailAccountServerId() {
        return emailAccountServerId;
    }

    public void setEmailAccountServerId(Long emailAccountServerId) {
        this.emailAccountServerId = emailAccountServerId;
    }

    @Override
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public List<Folder> getChildren() {
        return children;
    }

    public void setChildren(List<Folder> children) {
        this.children = children;
    }

    @Override
    public FolderType getType() {
        return type;
    }

    public void setType(FolderType type) {
        this.type = type;
    }

    @Override
    public String getLastUid() {
        return lastUid;
    }


    public void setLastUid(String lastUid) {
        this.lastUid = lastUid;
    }

    public FolderContentValues getContentValues() {
        // Leaves out dbId, lastUid and the parent fields; name and full name pass through the
        // normalizing getters, so a null is stored as an empty string.
        FolderContentValues values = new FolderContentValues();
        values.putName(getName());
        values.putFullName(getFullName());
        values.putEmailAccountId(getEmailAccountId());
        values.putEmailAccountServerId(getEmailAccountServerId());
        values.putType(getType());
        values.putFolderLevel(getFolderLevel());
        return values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means a Folder never equals an EmptyFolder with the same fields. The
        // check then uses name, full name and account id, and the non-short-circuit & evaluates
        // all three every time.
        if (o == null || getClass() != o.getClass())
            return false;

        Folder that = (Folder) o;

        boolean retVal = true;
        retVal = retVal & this.getName().equals(that.getName());
        retVal = retVal & this.getFullName().equals(that.getFullName());
        retVal = retVal & (this.getEmailAccountId() == null ?
                that.getEmailAccountId() == null :
                this.getEmailAccountId().equals(that.getEmailAccountId()));
        return retVal;
    }

    @Override
    public int hashCode() {
        // getFullName never returns null, so the hash always comes from a string such as "7_INBOX"
        // for account 7, or "null_INBOX" when there is no account. Equal folders share both parts,
        // so they hash alike.
        return this.getFullName() != null ?
                (this.getEmailAccountId() + "_" + this.getFullName()).hashCode() :
                0;
    }

    public Folder getParent() {
        return parent;
    }

    public void setParent(Folder parent) {
        // parent must not be null. parentName is a copy of the parent's full name taken at this
        // moment, and parentId is left unchanged.
        this.parent = parent;
        this.parentName = parent.getFullName();
    }

    @Override
    public String getParentName() {
        return parentName;
    }

    @Override
    public int getFolderLevel() {
        return folderLevel;
    }

    public void setFolderLevel(int folderLevel) {
        this.folderLevel = folderLevel;
    }

    public boolean needsUpdate(Folder other) {
        // Compares this folder's raw fields, which must be non-null, against the other folder's
        // normalized getters; a different name or full name means an update is needed.
        return !(name.equals(other.getName()) && fullName.equals(other.getFullName()));
    }
}
