/*
 * Makes one folder the account's folder of a given type. Every folder of that account that already
 * carries the type is first reset to USER, then the chosen folder is set to the type, leaving it
 * as the only folder of that type in its account.
 */
package com.bellano.dorvono.tasks.db;

import android.content.ContentResolver;
import android.content.Context;

import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.provider.generated.folder.FolderContentValues;
import com.bellano.dorvono.provider.generated.folder.FolderSelection;
import com.bellano.dorvono.provider.generated.folder.FolderType;

public class SetMailboxBehaviorCallable extends BaseContentProviderCallable<Boolean> {

    private Folder folder;
    private FolderType folderType;

    public SetMailboxBehaviorCallable(Context context, Folder folder, FolderType folderType) {
        super(context);

        this.folder = folder;
        this.folderType = folderType;
    }

    @Override
    public Boolean call() throws Exception {
        // Clearing must come first; in the reverse order the chosen folder would itself be reset
        // to USER.
        clearFolderType(folderType, folder.getEmailAccountId(), contentResolver);
        updateFolderType(folder, folderType, contentResolver);

        // TRUE is returned whenever no exception escapes, because the update row counts are not
        // checked.
        return Boolean.TRUE;
    }

    private void clearFolderType(FolderType folderType, long emailAccountId, ContentResolver contentResolver) {
        FolderSelection selection = new FolderSelection();
        selection.emailAccountId(emailAccountId).and().type(folderType);

        FolderContentValues folderContentValues = new FolderContentValues();
        folderContentValues.putType(FolderType.USER);

        folderContentValues.update(contentResolver, selection);
    }

    private void updateFolderType(Folder folder, FolderType folderType, ContentResolver contentResolver) {
        FolderSelection selection = new FolderSelection();
        selection.id(folder.getId());

        FolderContentValues folderContentValues = new FolderContentValues();
        folderContentValues.putType(folderType);

        folderContentValues.update(contentResolver, selection);
    }

}
