package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.mail.AddEmailRecipientFragment;

/**
 * Picks a recipient from the contacts for the compose screen; the fragment returns it as the result.
 */
public class AddEmailRecipientActivity extends BaseContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            addFragment(R.id.content, AddEmailRecipientFragment.newInstance());
        }
    }
}
