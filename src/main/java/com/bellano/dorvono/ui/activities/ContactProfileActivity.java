package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.Friendship;
import com.bellano.dorvono.ui.fragments.contacts.ContactProfileFragment;

import org.parceler.Parcels;

/**
 * Profile of the contact passed as arg_friendship, under the collapsing profile header.
 */
public class ContactProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        if (savedInstanceState == null) {
            Friendship friendship = Parcels.unwrap(getIntent().getParcelableExtra("arg_friendship"));
            addFragment(R.id.container, ContactProfileFragment.newInstance(friendship));
        }
    }
}
