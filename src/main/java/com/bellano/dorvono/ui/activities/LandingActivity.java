package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.ui.fragments.LandingFragment;
import com.bellano.dorvono.utils.UserUtil;

import javax.inject.Inject;

/**
 * The launcher: hosts {@link LandingFragment}, which offers Create account / Log in to a new user
 * and resumes the session of a logged-in one.
 */
public class LandingActivity extends BaseActivity {
    @Inject
    UserUtil userUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SecureMyEmailApplication.getInstance().getDaggerMainComponent().inject(this);
        setContentView(R.layout.activity_content);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (savedInstanceState == null) {
            addFragment(R.id.content, LandingFragment.newInstance());
        }
    }
}
