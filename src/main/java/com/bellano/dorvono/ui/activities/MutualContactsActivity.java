/*
 * Shows ContactMutualContactsFragment under the profile layout and passes it the launching
 * intent's extras.
 */
package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.contacts.ContactMutualContactsFragment;

/**
 * All mutual contacts of the contact passed as arg_sme_user, under the collapsing profile header.
 */
public class MutualContactsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        if (savedInstanceState == null) {
            ContactMutualContactsFragment fragment = ContactMutualContactsFragment.newInstance();
            // The extras become the fragment's arguments as they are, so `arg_sme_user` reaches it
            // under the same key.
            fragment.setArguments(getIntent().getExtras());
            addFragment(R.id.container, fragment);
        }
    }
}
