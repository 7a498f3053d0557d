package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.account.MyProfileFragment;

/**
 * The user's own profile, opened from the avatar in the drawer header.
 */
public class MyProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        if (savedInstanceState == null) {
            addFragment(R.id.container, MyProfileFragment.newInstance());
        }
    }
}
