/*
 * Notified with the chosen folder and whether the drawer should open.
 */
package com.bellano.dorvono.callbacks;

import com.bellano.dorvono.model.FolderNavigationItem;

public interface FolderNavigationCallbacks {

    void onFolderNavigationItemSelected(FolderNavigationItem folderNavigationItem, boolean shouldOpenDrawer);
}
