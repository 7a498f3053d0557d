package com.bellano.dorvono.callbacks;

import androidx.appcompat.widget.Toolbar;

import com.bellano.dorvono.model.FolderNavigationItem;

/**
 * Implemented by the activity that hosts the navigation drawer.
 */
public interface NavigationCallbacks {

    int getStartPosition();

    Toolbar getToolBar();

    void onNavigationDrawerItemSelected(int position, boolean isInitialLoad);

    void onFolderNavigationItemSelected(FolderNavigationItem folderNavigationItem, boolean isInitialLoad);
}
