package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.ChooseAvatarFragment;

/**
 * Lets the user pick an avatar image; the fragment returns it as the result.
 */
public class ChooseAvatarActivity extends BaseContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            addFragment(R.id.content, ChooseAvatarFragment.newInstance());
        }
    }
}
