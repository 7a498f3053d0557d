/*
 * Hosts the new-account setup flow and reopens it at the step the user last reached. On a fresh
 * start it reads a step number from AppSettings and adds the matching setup fragment to the
 * content container, giving most steps a title argument. Dependencies are injected after the
 * layout is set and before that step is read, because choosing a step needs both appSettings and
 * userUtil. The action bar's home and up controls are turned off. Back press asks for confirmation
 * and, if the user confirms, leaves the screen and logs out.
 */
package com.bellano.dorvono.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.ui.fragments.FirstEmailAccountFragment;
import com.bellano.dorvono.ui.fragments.account.EmailSetupSettingsFragment;
import com.bellano.dorvono.ui.fragments.account.NewProfileFragment;
import com.bellano.dorvono.ui.fragments.account.SelectPassphraseFragment;
import com.bellano.dorvono.ui.fragments.common.SocialMediaContentFragment;
import com.bellano.dorvono.ui.fragments.contacts.NewAccountInviteDeviceContactsFragment;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.UserUtil;

import javax.inject.Inject;

public class NewAccountSetupActivity extends BaseActivity {
    @Inject AppSettings appSettings;
    @Inject UserUtil userUtil;

    /**
     * Set in onAttachFragment whenever a SocialMediaContentFragment attaches, so it holds the
     * latest one; null until one attaches.
     */
    protected SocialMediaContentFragment socialMediaContentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        /**
         * Inject this activity with any dependencies.
         */
        SecureMyEmailApplication
                .getInstance()
                .getDaggerMainComponent()

                .inject(this);

        // Only on a fresh create: after recreation the fragment manager restores the fragment
        // already added, and adding again would stack a second copy in the same container.
        if (savedInstanceState == null) {
            resumeAccountSetup(appSettings.getAccountSetupState());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean ok = super.onCreateOptionsMenu(menu);

        // All home and up controls are switched off, so during setup the back press and its exit
        // dialog are the way out of this screen.
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(null);

        return ok;
    }

    @Override
    public void onBackPressed() {
        DialogUtil.showDialog(this, R.string.exit_setup, R.string.are_you_sure_you_want_to_exit, R.string.exit, R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            // Confirming runs the normal back handling first, which leaves the activity, and then
            // logs the user out, so an abandoned setup does not stay signed in.
            NewAccountSetupActivity.super.onBackPressed();
            userUtil.logOut();
        }});
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof SocialMediaContentFragment) {
            socialMediaContentFragment = (SocialMediaContentFragment) fragment;
        }
    }

    /**
     * Maps the stored step to a fragment and title. For example, step 4 gives
     * EmailSetupSettingsFragment with the setup title. Any value outside 1 to 5, such as 0, falls
     * to the default and starts at the passphrase step, the same as step 1.
     */
    private void resumeAccountSetup(int showScreenState) {
        Fragment fragment = null;
        String title = null;

        switch (showScreenState) {
            case 1:
                fragment = SelectPassphraseFragment.newInstance();
                title = getResources().getString(R.string.create_secret_password_title);
                break;
            case 2:
                fragment = NewProfileFragment.newInstance();
                title = getResources().getString(R.string.activity_title_new_account_setup);
                break;
            case 3:
                // Step 3 needs the current user's primary email address and sets no title.
                String currentEmail = userUtil.getCurrentuser().getPrimaryEmailAddress();
                fragment = FirstEmailAccountFragment.newInstance(currentEmail);
                break;
            case 4:
                fragment = EmailSetupSettingsFragment.newInstance();
                title = getResources().getString(R.string.activity_title_new_account_setup);
                break;
            case 5:
                fragment = NewAccountInviteDeviceContactsFragment.newInstance();
                title = getResources().getString(R.string.activity_title_new_account_setup);
                break;
            default:
                fragment = SelectPassphraseFragment.newInstance();
                title = getResources().getString(R.string.create_secret_password_title);
                break;
        }

        // The arguments bundle is only built when a title was chosen, so in step 3 setArguments is
        // skipped and the fragment keeps whatever newInstance gave it.
        if (title != null) {
            Bundle args = new Bundle();
            args.putString("arg_title", title);
            fragment.setArguments(args);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is added without a back stack entry, so back press reaches this activity's
        // exit dialog rather than popping the step.
        ft.add(R.id.content, fragment);
        ft.commit();
    }
}
