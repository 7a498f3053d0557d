/*
 * Overrides idNot on the generated folder selection to add a not-equals condition on the column
 * named by FolderColumns.DEFAULT_ORDER. It returns the same selection so calls can be chained.
 */
package com.bellano.dorvono.provider.custom.tables.folder;

import com.bellano.dorvono.provider.generated.folder.FolderColumns;
import com.bellano.dorvono.provider.generated.folder.FolderSelection;

public class FolderSelectionCustom extends FolderSelection {
    @Override
    public FolderSelection idNot(long... value) {
        addNotEquals(FolderColumns.DEFAULT_ORDER, toObjectArray(value));
        return this;
    }
}
