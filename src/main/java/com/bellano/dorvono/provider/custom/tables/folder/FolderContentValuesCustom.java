/*
 * Subclasses the generated folder content values without adding anything.
 */
package com.bellano.dorvono.provider.custom.tables.folder;

import com.bellano.dorvono.provider.generated.folder.FolderContentValues;

@SuppressWarnings("unused")
public class FolderContentValuesCustom extends FolderContentValues {
}
