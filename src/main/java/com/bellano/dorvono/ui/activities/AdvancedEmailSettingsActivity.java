package com.bellano.dorvono.ui.activities;

import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.ui.fragments.settings.AdvancedEmailSettingsFragment;

import org.parceler.Parcels;

/**
 * Advanced settings (mailbox behaviour) of the e-mail account passed as arg_email_account.
 */
public class AdvancedEmailSettingsActivity extends BaseContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.advanced);
        if (savedInstanceState == null) {
            EmailAccount emailAccount = Parcels.unwrap(getIntent().getParcelableExtra("arg_email_account"));
            addFragment(R.id.content, AdvancedEmailSettingsFragment.newInstance(emailAccount));
        }
    }
}
