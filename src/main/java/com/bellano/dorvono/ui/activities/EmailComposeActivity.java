package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.mail.EmailComposeFragment;

/**
 * Compose screen. The starter's extras (arg_email_reply, arg_email_reply_all, arg_forward,
 * arg_email_send_to_recipient) are the fragment's arguments.
 */
public class EmailComposeActivity extends BaseContentActivity {
    private EmailComposeFragment composeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            composeFragment = EmailComposeFragment.newInstance();
            composeFragment.setArguments(getIntent().getExtras());
            addFragment(R.id.content, composeFragment);
        } else {
            composeFragment = (EmailComposeFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }

    @Override
    public void onBackPressed() {
        if (composeFragment != null && (composeFragment.isDraft || composeFragment.isEdited())) {
            composeFragment.handleBackPress();
        } else {
            super.onBackPressed();
        }
    }
}
