/*
 * Subclasses the generated folder columns with no additions.
 */
package com.bellano.dorvono.provider.custom.tables.folder;

import com.bellano.dorvono.provider.generated.folder.FolderColumns;

public class FolderColumnsCustom extends FolderColumns {

}
