package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.NavigationDrawerFragment;
import com.bellano.dorvono.utils.UserUtil;

import javax.inject.Inject;

/**
 * An activity with the navigation drawer: its layout holds a DrawerLayout (drawer_layout), a toolbar
 * and the NavigationDrawerFragment (navigation_drawer) as the drawer panel.
 */
public class BaseDrawerActivity extends BaseActivity {
    @Inject
    protected UserUtil userUtil;
    @Inject
    protected ContactsApi contactsApi;
    @Inject
    protected KeyApi keyApi;
    @Inject
    protected EmailApi emailApi;
    @Inject
    protected UserApi userApi;

    protected DrawerLayout drawerLayout;
    protected NavigationDrawerFragment navigationDrawerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SecureMyEmailApplication.getInstance().getDaggerMainComponent().inject(this);
    }

    /**
     * Call after setContentView: ties the drawer fragment to the drawer layout and the toolbar.
     */
    protected void setUpNavigationDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        navigationDrawerFragment.setUp(R.id.navigation_drawer, drawerLayout);
    }

    public Toolbar getToolBar() {
        return findViewById(R.id.toolbar);
    }

    @Override
    public void onBackPressed() {
        if (navigationDrawerFragment != null && navigationDrawerFragment.isDrawerOpen()) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
