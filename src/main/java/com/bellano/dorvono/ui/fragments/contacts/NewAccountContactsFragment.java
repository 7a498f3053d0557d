/*
 * Account setup step that hosts the device-contact invite list as a child fragment and finishes
 * setup from a finish action in the options menu. Finishing needs the account key pair from the
 * application object. When both keys exist, the invites are sent and setup ends on success.
 * Otherwise finishRequested is set, a progress message is shown, and the flow resumes in
 * onEncryptionKeysGenerated, which first saves email settings. finishAccountSetup resets the setup
 * state and starts the main activity as a new task.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.eventbus.EventHandler;
import com.bellano.dorvono.eventbus.events.EncryptionKeysGeneratedEvent;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.ui.fragments.common.ContentFragment;
import com.bellano.dorvono.utils.MailUtil;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Account setup step that lets the new user invite device contacts
 * before finishing the setup.
 */
public class NewAccountContactsFragment extends ContentFragment implements EventHandler {

    @Inject
    protected EmailSettingsApi emailSettingsApi;
    /**
     * Set in onViewCreated and read by the menu and event callbacks; it must be non-null before
     * onCreateOptionsMenu runs, since that method dereferences it.
     */
    protected NewAccountInviteDeviceContactsFragment newAccountInviteDeviceContactsFragment;

    /**
     * Kept so the selection listener can find the finish item again after the menu has been built.
     */
    private Menu optionsMenu;
    /**
     * Set when finish is pressed before both account keys exist; the keys-generated handler reads
     * it to decide whether invites are sent before finishing.
     */
    private boolean finishRequested;

    public static NewAccountContactsFragment newInstance() {
        NewAccountContactsFragment frag = new NewAccountContactsFragment();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);

        getActivity().setTitle(R.string.invite_contacts);
        setHasOptionsMenu(true);

        // Stores setup state 5 while this step is shown; finishAccountSetup later stores 0.
        appSettings.setAccountSetupState(5);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager makes the invite list owned by this fragment rather than by
        // the activity.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        newAccountInviteDeviceContactsFragment = NewAccountInviteDeviceContactsFragment.newInstance();
        ft.add(R.id.invite_device_contacts_content, newAccountInviteDeviceContactsFragment);
        ft.commit();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_new_account_contacts;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        optionsMenu = menu;
        // Removes any items already in the menu so only the finish action from this menu resource
        // remains.
        menu.clear();
        inflater.inflate(R.menu.menu_new_account_finish, menu);

        final MenuItem item = menu.findItem(R.id.action_finish);
        // Taps on a menu item's action view do not reach onOptionsItemSelected, so the view's
        // click is forwarded by hand.
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(item);
            }
        });

        // Swaps the finish item's action view as the selection changes: action_invite once a
        // contact is selected, action_next after every contact is deselected.
        newAccountInviteDeviceContactsFragment.selectContactListener = new NewAccountInviteDeviceContactsFragment.SelectContactListener() {
            @Override
            public void didSelectContact() {
                final MenuItem item = optionsMenu.findItem(R.id.action_finish);
                // setActionView inflates a new view, so the click forwarder has to be attached
                // again after each swap.
                MenuItemCompat.setActionView(item, R.layout.action_invite);
                item.getActionView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionsItemSelected(item);
                    }
                });

            }

            @Override
            public void didDeselectAll() {
                final MenuItem item = optionsMenu.findItem(R.id.action_finish);
                MenuItemCompat.setActionView(item, R.layout.action_next);
                item.getActionView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionsItemSelected(item);
                    }
                });
            }
        };
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_finish) {
            // Both keys must be non-null; with only one of them present, finishing is deferred
            // just as when neither exists.
            if (SecureMyEmailApplication.get(getActivity()).getAccountPrivateKey() != null && SecureMyEmailApplication.get(getActivity()).getAccountPublicKey() != null) {
                // Invites are sent first, and setup finishes only inside the success callback.
                newAccountInviteDeviceContactsFragment.sendInvites(new DataApi.Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        finishAccountSetup();
                    }
                });
            } else {
                // Keys are not ready yet; setup finishes once EncryptionKeysGeneratedEvent arrives
                finishRequested = true;
                showProgress("Finishing Account Setup...");
            }
        }

        // The finish branch does not consume the event; the superclass result is returned in every
        // case.
        return super.onOptionsItemSelected(item);
    }

    public void finishAccountSetup() {
        appSettings.setAccountSetupState(0);

        Intent mainIntent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the setup screens from the back stack, so Back
        // cannot return to this step.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainIntent.putExtra("arg_is_new_user", true);
        startActivity(mainIntent);
    }

    /**
     * Delivered through the Otto event bus; email settings are saved before any invites are sent
     * or setup is finished.
     */
    @Subscribe
    public void onEncryptionKeysGenerated(EncryptionKeysGeneratedEvent event) {
        EmailSettings emailSettings = MailUtil.getInstance().getEmailSettings();
        emailSettingsApi.updateEmailSettings(emailSettings, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings responseEmailSettings) {
                NewAccountContactsFragment.this.hideProgress();
                // When finishRequested is true, the user already pressed finish, so invites go out
                // and setup ends on their success. Otherwise setup ends right away, without
                // sending invites.
                if (finishRequested) {
                    newAccountInviteDeviceContactsFragment.sendInvites(new DataApi.Callback() {
                        @Override
                        public void onSuccess(Object object) {
                            finishAccountSetup();
                        }
                    });
                } else {
                    finishAccountSetup();
                }
            }

            @Override
            public void onError(SmeException e) {
                // Keeps the callback's default error handling, then shows the error on this
                // screen.
                super.onError(e);
                NewAccountContactsFragment.this.showError(e);
            }
        });
    }
}
