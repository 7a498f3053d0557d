/*
 * Shows the device-contact invite list during new-account setup, with a header card. It swaps the
 * toolbar action between an invite view and a next view as contacts are selected, and finishes
 * setup by restarting MainActivity in a new task. Pressing the action sends invites at once if the
 * account keys exist. Otherwise it sets invitePending and shows progress. When an
 * EncryptionKeysGeneratedEvent arrives, the email settings are uploaded, then either the pending
 * invites are sent before setup finishes, or setup finishes directly.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.eventbus.events.EncryptionKeysGeneratedEvent;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.MailUtil;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class NewAccountInviteDeviceContactsFragment extends InviteDeviceContactsFragment {
    /**
     * Callbacks that change the invite action's view: didSelectContact installs the invite layout
     * and didDeselectAll the next layout. Both are called by the contact list and by the select
     * button handler below.
     */
    public interface SelectContactListener {
        void didSelectContact();

        void didDeselectAll();
    }

    @Inject
    protected EmailSettingsApi emailSettingsApi;
    @BindView(R.id.card_view)
    protected View headerView;
    @BindView(R.id.info_image_button)
    protected ImageButton infoImageButton;

    /**
     * Stays null until onCreateOptionsMenu runs, so the select button handler depends on the menu
     * having been created first.
     */
    public NewAccountInviteDeviceContactsFragment.SelectContactListener selectContactListener;

    /**
     * Set when the action is pressed before both account keys exist; onEncryptionKeysGenerated
     * clears it and sends the invites at that point.
     */
    private boolean invitePending;

    public static NewAccountInviteDeviceContactsFragment newInstance() {
        NewAccountInviteDeviceContactsFragment fragment = new NewAccountInviteDeviceContactsFragment();

        // The arguments bundle is empty; it only ensures this instance has non-null arguments.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        // Without this the framework never calls onCreateOptionsMenu, and selectContactListener
        // would stay unset.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header card is made visible, and the empty list gets invite-specific text.
        headerView.setVisibility(View.VISIBLE);
        deviceContactsFragment.setEmptyListMessage(R.string.empty_view_invite_contacts);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The listener captures this menu, so it is rebuilt each time the options menu is created
        // and is handed to the list again.
        selectContactListener = new NewAccountInviteDeviceContactsFragment.SelectContactListener() {
            @Override
            public void didSelectContact() {
                final MenuItem item = menu.findItem(R.id.action_invite);

                // Once a custom action view is set, the toolbar no longer dispatches the item's
                // clicks itself, so they are forwarded to onOptionsItemSelected by hand.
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
                final MenuItem item = menu.findItem(R.id.action_invite);
                // The next layout is placed on the same action_invite item, so tapping next also
                // takes the invite branch of onOptionsItemSelected.
                MenuItemCompat.setActionView(item, R.layout.action_next);
                item.getActionView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionsItemSelected(item);
                    }
                });
            }
        };

        deviceContactsFragment.setSelectContactListener(selectContactListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_invite) {
            // Only send invites once the account's encryption keys are available.
            if (SecureMyEmailApplication.get(getActivity()).getAccountPrivateKey() != null &&
                    SecureMyEmailApplication.get(getActivity()).getAccountPublicKey() != null) {
                sendInvites(new DataApi.Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        finishAccountSetup();
                    }
                });
            } else {
                // Keys are not ready yet: remember the request and show progress until
                // onEncryptionKeysGenerated completes it.
                invitePending = true;
                showProgress("Finishing Account Setup...");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @OnClick(R.id.select_button)
    public void onClick(Button button) {
        super.onClick(button);
        // selectAll is read after super.onClick has run, so the listener call matches the state
        // the base class leaves.
        if (button.getId() == R.id.select_button) {
            if (selectAll) {
                selectContactListener.didSelectContact();
            } else {
                selectContactListener.didDeselectAll();
            }
        }
    }

    @OnClick(R.id.info_image_button)
    public void showInfo() {
        DialogUtil.showDialog(getActivity(), "", getActivity().getResources().getString(R.string.contacts_invite_disclaimer_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Resets the setup state to 0 and opens MainActivity flagged as a new user. NEW_TASK with
     * CLEAR_TASK removes the setup screens from the back stack, so back cannot return to them.
     */
    public void finishAccountSetup() {
        appSettings.setAccountSetupState(0);

        Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("arg_is_new_user", true);
        startActivity(intent);
    }

    @Subscribe
    public void onEncryptionKeysGenerated(EncryptionKeysGeneratedEvent event) {
        EmailSettings emailSettings = MailUtil.getInstance().getEmailSettings();
        // Setup only moves on once the server accepts the settings. Progress is then hidden, and
        // if invite was pressed early the invites go out before finishAccountSetup.
        emailSettingsApi.updateEmailSettings(emailSettings, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings updatedEmailSettings) {
                hideProgress();

                if (invitePending) {
                    invitePending = false;
                    sendInvites(new DataApi.Callback() {
                        @Override
                        public void onSuccess(Object data) {
                            finishAccountSetup();
                        }
                    });
                } else {
                    finishAccountSetup();
                }
            }

            @Override
            public void onError(SmeException smeException) {
                // On error the user stays on this screen and the error is shown.
                super.onError(smeException);
                showError(smeException);
            }
        });
    }
}
