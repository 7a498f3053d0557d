package com.bellano.dorvono.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.AlternateEmailAccountFragment;

/**
 * Adds another e-mail account (started after a purchase): the account type choice, then its setup.
 */
public class AddEmailActivity extends BaseContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.add_another);
        if (savedInstanceState == null) {
            addFragment(R.id.content, AlternateEmailAccountFragment.newInstance());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the OAuth activity is started by the fragments through this activity
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
