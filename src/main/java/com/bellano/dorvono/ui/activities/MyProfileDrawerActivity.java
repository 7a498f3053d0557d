/*
 * Shows MyProfileFragment alongside the navigation drawer. Any other drawer item or folder
 * restarts MainActivity with that choice in its extras, then closes this screen.
 */
package com.bellano.dorvono.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.callbacks.NavigationCallbacks;
import com.bellano.dorvono.constants.NavigationConstants;
import com.bellano.dorvono.model.FolderNavigationItem;
import com.bellano.dorvono.ui.fragments.account.MyProfileFragment;

import org.parceler.Parcels;

/**
 * The drawer's "My Profile" item: the user's profile under the collapsing profile header, with the
 * navigation drawer. Other drawer items go back to {@link MainActivity}.
 */
public class MyProfileDrawerActivity extends BaseDrawerActivity implements NavigationCallbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_drawer);
        setUpNavigationDrawer();
        if (savedInstanceState == null) {
            addFragment(R.id.container, MyProfileFragment.newInstance());
        }
    }

    @Override
    public int getStartPosition() {
        // Marks My Profile as the current drawer item.
        return NavigationConstants.NAVDRAWER_ITEM_MY_PROFILE;
    }

    @Override
    public void onNavigationDrawerItemSelected(int position, boolean isInitialLoad) {
        switch (position) {
            case NavigationConstants.NAVDRAWER_ITEM_MY_PROFILE:
                // Already on this screen, so nothing changes.
                break;
            case NavigationConstants.NAVDRAWER_ITEM_LOG_OUT:
                userUtil.logOut(this);
                break;
            default:
                Intent intent = new Intent(this, MainActivity.class);
                // MainActivity reads this as its start position and opens the matching screen.
                intent.putExtra("arg_fragment", position);
                showMainActivity(intent);
                break;
        }
    }

    @Override
    public void onFolderNavigationItemSelected(FolderNavigationItem folderNavigationItem, boolean isInitialLoad) {
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity sees the folder extra and shows that folder on its initial load instead of
        // the More Folders item.
        intent.putExtra("arg_fragment", NavigationConstants.NAVDRAWER_ITEM_MORE_FOLDERS);
        intent.putExtra("folder", Parcels.wrap(folderNavigationItem.getFolder()));
        showMainActivity(intent);
    }

    private void showMainActivity(Intent intent) {
        // If MainActivity is already in the task, the activities above it are cleared and it is
        // started again, so its `onCreate` reads the new extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Closes this screen even when MainActivity was not already in the task.
        finish();
    }
}
