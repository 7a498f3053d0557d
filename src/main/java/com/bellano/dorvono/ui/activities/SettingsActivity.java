/*
 * Serves as one host for many settings screens. The "arg_fragment" extra chooses which settings
 * fragment goes in the content container and which title is shown, and the static launch helpers
 * build those intents. When the chosen fragment is editable, it is kept so back press can offer to
 * save unsaved changes. Activity results are passed on to the fragment this activity added. Email
 * settings opened with an expired-account flag lose their home and up controls.
 */
package com.bellano.dorvono.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bellano.dorvono.R;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.ui.fragments.AlternateEmailAccountFragment;
import com.bellano.dorvono.ui.fragments.Editable;
import com.bellano.dorvono.ui.fragments.settings.AccountSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.AdvancedSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.EditSignatureFragment;
import com.bellano.dorvono.ui.fragments.settings.EmailAccountSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.EmailSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.NotificationsSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.RegenerateKeysFragment;
import com.bellano.dorvono.ui.fragments.settings.SecuritySettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.SettingsFragment;
import com.bellano.dorvono.utils.DialogUtil;

import org.parceler.Parcels;

public class SettingsActivity extends BaseActivity {
    /**
     * Set only for the email-account and signature screens, and null for all others, which makes
     * back press plain there.
     */
    private Editable editable;
    private Fragment fragment;

    /**
     * The boxed Booleans start as false, so onPostCreate can unbox them even when no
     * email-settings extras were read.
     */
    private Boolean expiredPrimary = false, expiredSecondary = false;
    private boolean autoSync = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        Bundle extras = getIntent().getExtras();
        // With no extras, no fragment is added and the title is left unchanged.
        if (extras != null) {
            // getInt returns 0 when the key is missing. An ID that matches no case leaves the
            // fragment null, yet the title is still set to the general settings string.
            int fragment = extras.getInt("arg_fragment");


            int title = R.string.settings;

            // Only launchAccountSettings puts this extra, and it sets it to true.
            if (extras.containsKey("auto_sync")) {
                autoSync = extras.getBoolean("auto_sync");
            }

            this.fragment = null;

            switch (fragment) {
                case SettingsFragment.ID_ACCOUNT_SETTINGS:

                    // Because autoSync already holds the extra's value when present, this
                    // getBoolean call yields that same value.
                    this.fragment = AccountSettingsFragment.newInstance(extras.getBoolean("auto_sync", autoSync));
                    title = R.string.account;
                    break;
                case SettingsFragment.ID_NOTIFICATIONS_SETTINGS:
                    this.fragment = NotificationsSettingsFragment.newInstance();
                    title = R.string.notifications;
                    break;
                case SettingsFragment.ID_SECURITY_SETTINGS:
                    this.fragment = SecuritySettingsFragment.newInstance();
                    title = R.string.security;
                    break;
                case SettingsFragment.ID_EMAIL_SETTINGS:
                    this.fragment = EmailSettingsFragment.newInstance();
                    // Email settings receive the whole extras bundle as their arguments, including
                    // the expired flags read next.
                    this.fragment.setArguments(extras);
                    // These flags are read here and acted on in onPostCreate.
                    expiredPrimary = extras.getBoolean("arg_expired_primary", false);
                    expiredSecondary = extras.getBoolean("arg_expired_secondary", false);
                    title = R.string.email_settings;
                    break;
                case SettingsFragment.ID_ADVANCED_SETTINGS:
                    this.fragment = AdvancedSettingsFragment.newInstance();
                    title = R.string.advanced;
                    break;
                case SettingsFragment.ID_EMAIL_ACCOUNT_SETTINGS:
                    this.fragment = EmailAccountSettingsFragment.newInstance((EmailAccount) Parcels.unwrap(extras.getParcelable("arg_email_account")));
                    // This cast requires the fragment to implement Editable; the same holds for
                    // the signature case.
                    editable = (Editable) this.fragment;
                    title = R.string.email_settings;
                    break;
                case SettingsFragment.ID_EDIT_SIGNATURE:
                    this.fragment = EditSignatureFragment.newInstance();
                    editable = (Editable) this.fragment;
                    title = R.string.signature;
                    break;
                case SettingsFragment.ID_REGENERATE_KEYS:
                    this.fragment = RegenerateKeysFragment.newInstance();
                    title = R.string.regenerate_security_keys;
                    break;
                case SettingsFragment.ID_ADD_ALTERNATE_EMAIL_ACCOUNT:
                    this.fragment = AlternateEmailAccountFragment.newInstance();
                    title = R.string.add_another;
                    break;
            }
            if (this.fragment != null) {
                addFragment(R.id.content, this.fragment);
            }
            setTitle(title);
        }
        // Whenever a back stack change leaves AccountSettingsFragment in the content container,
        // its title is set again.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Fragment currFragment = getSupportFragmentManager().findFragmentById(R.id.content);

                if (currFragment != null && currFragment instanceof AccountSettingsFragment) {
                    setTitle(R.string.account);
                }
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate, so the expired flags are already set here. Either flag
        // removes all home and up controls when an action bar exists.
        if ((expiredPrimary || expiredSecondary) &&
                getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    /**
     * fragment should be one of the SettingsFragment ID constants that onCreate switches on.
     */
    public static void launch(Activity activity, int fragment) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        intent.putExtra("arg_fragment", fragment);
        activity.startActivity(intent);
    }

    public static void launchEmailAccountSettings(Activity activity, EmailAccount account) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        intent.putExtra("arg_fragment", SettingsFragment.ID_EMAIL_ACCOUNT_SETTINGS);
        // The account is wrapped with Parceler here and unwrapped in onCreate's email-account
        // case.
        intent.putExtra("arg_email_account", Parcels.wrap(EmailAccount.class, account));
        activity.startActivity(intent);
    }

    public static void launchAccountSettings(Activity activity) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        intent.putExtra("arg_fragment", SettingsFragment.ID_ACCOUNT_SETTINGS);
        intent.putExtra("auto_sync", true);
        activity.startActivity(intent);
    }

    public static void launchRegenerateKeys(Activity activity) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        intent.putExtra("arg_fragment", SettingsFragment.ID_REGENERATE_KEYS);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // If email account settings have unsaved changes, a dialog offers Save, which calls
        // save(null) and stays on the screen, or Discard, which runs the normal back handling. If
        // the signature has unsaved changes, it is saved directly with no dialog and the screen
        // stays open.
        if (editable != null && editable instanceof EmailAccountSettingsFragment && editable.isDirty()) {
            DialogUtil.showDialog(this, R.string.save_profile, R.string.save_profile_changes_dialog,
                    R.string.action_save, R.string.discard,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            editable.save(null);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SettingsActivity.super.onBackPressed();
                        }
                    });
        } else if (editable != null && editable instanceof EditSignatureFragment && editable.isDirty()) {
            // save the signature
            editable.save(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the fragment added in onCreate. When no fragment was added, they are
        // not forwarded.
        if (this.fragment != null) {
            this.fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
