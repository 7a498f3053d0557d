/*
 * Hosts LoginFragment in the `content` container set up by BaseContentActivity.
 */
package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.account.LoginFragment;

/**
 * Log in screen, started from the landing screen.
 */
public class LoginActivity extends BaseContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the LoginFragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.content, LoginFragment.newInstance());
        }
    }
}
