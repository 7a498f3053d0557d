package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.account.CreateAccountFragment;

/**
 * Sign-up screen, started from the landing and log in screens.
 */
public class CreateAccountActivity extends BaseContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            addFragment(R.id.content, CreateAccountFragment.newInstance());
        }
    }
}
