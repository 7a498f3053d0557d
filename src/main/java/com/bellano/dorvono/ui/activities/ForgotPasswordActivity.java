package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.account.ForgotPasswordFragment;

/**
 * Asks the backend to send a password reset mail, started from the log in screen.
 */
public class ForgotPasswordActivity extends BaseContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            addFragment(R.id.content, ForgotPasswordFragment.newInstance());
        }
    }
}
