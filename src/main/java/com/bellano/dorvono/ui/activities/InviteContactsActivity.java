package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.contacts.InviteContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.InviteDeviceContactsViewPagerFragment;

/**
 * Invites people to the service. Extra invite_contacts: 0 = type in e-mail addresses,
 * 1 = pick from the device contacts.
 */
public class InviteContactsActivity extends BaseContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.invite_contacts);
        if (savedInstanceState == null) {
            Fragment fragment;
            if (getIntent().getIntExtra("invite_contacts", 0) == 1) {
                fragment = InviteDeviceContactsViewPagerFragment.newInstance();
            } else {
                fragment = InviteContactsFragment.newInstance();
            }
            addFragment(R.id.content, fragment);
        }
    }
}
