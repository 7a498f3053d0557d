package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.mail.MoveEmailFragment;

/**
 * Lets the user pick the folder to move messages to; the starter's extras are the fragment's arguments.
 */
public class MoveEmailActivity extends BaseContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            addFragment(R.id.content, MoveEmailFragment.newInstance(getIntent().getExtras()));
        }
    }
}
