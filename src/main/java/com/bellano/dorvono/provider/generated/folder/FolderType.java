/*
 * Folder kinds that FolderSelection.type and typeNot compare the type column against.
 */
package com.bellano.dorvono.provider.generated.folder;

public enum FolderType {
    INBOX,
    SENT,
    TRASH,
    USER,
    NONE,
    DRAFTS,
    ARCHIVE
}
