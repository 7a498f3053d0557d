package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.mail.EmailViewerFragment;

/**
 * Shows one message. The starter's extras (arg_email, EMAIL_UNIQUE_ID, EMAIL_SME_MESSAGE_ID,
 * EMAIL_URI, folder) are the fragment's arguments.
 */
public class EmailViewerActivity extends BaseContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            EmailViewerFragment fragment = EmailViewerFragment.newInstance();
            fragment.setArguments(getIntent().getExtras());
            addFragment(R.id.content, fragment);
        }
    }
}
