/*
 * A Folder whose construction presets its name and full name to "INBOX" and its type to
 * FolderType.INBOX.
 */
package com.bellano.dorvono.model;

import com.bellano.dorvono.provider.generated.folder.FolderType;

public class Inbox extends Folder {

    public static final String INBOX_NAME = "INBOX";

    public Inbox() {
        super();
        setName(INBOX_NAME);
        setFullName(INBOX_NAME);
        setType(FolderType.INBOX);
    }
}
