/*
 * Lets the user invite device contacts: a child DeviceContactsFragment from the layout shows the
 * contacts and keeps the selection, while this fragment owns the select toggle, the invite menu
 * item and the network calls. In onCreate it injects its members and asks ContactsApi for
 * non-invited contacts. However that request ends, the callback flips the ViewFlipper to its
 * second child and enables the select button and invite item, which onViewCreated and
 * onCreateOptionsMenu keep disabled and hidden until then. sendInvites turns the child adapter's
 * selected rows into an Invites list and reports the server's submitted count. Activity and
 * permission results are passed on to the child fragment.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.Invite;
import com.bellano.dorvono.network.responses.Invites;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.provider.base.ContentProviderSettings;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.generated.friendship.FriendshipColumns;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.ui.fragments.common.ContentFragment;
import com.bellano.dorvono.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class InviteDeviceContactsFragment extends ContentFragment {
    /**
     * Set by either callback of the startup request; onCreateOptionsMenu reads it to decide
     * whether the invite item must start hidden and disabled.
     */
    protected boolean contactsLoaded = false;
    /**
     * Tracks what the select button does next: true means the next tap calls deselectAll, false
     * means it calls selectAll. onCreate starts it at true, so the first tap deselects.
     */
    protected boolean selectAll;

    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.select_button)
    Button selectButton;

    @Inject
    ContactsApi contactsApi;

    /**
     * Looked up from the child fragment manager in onViewCreated, so it is null until the view
     * exists; the two result forwarders check for that before using it.
     */
    protected DeviceContactsFragment deviceContactsFragment;

    /**
     * Assigned only when the menu is created before contacts finish loading, so the startup
     * callback can reveal it. It stays null if loading finished first, which both callbacks guard
     * against.
     */
    MenuItem inviteButton;

    /**
     * Attaches an empty argument Bundle.
     */
    public static InviteDeviceContactsFragment newInstance() {
        InviteDeviceContactsFragment fragment = new InviteDeviceContactsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        setHasOptionsMenu(true);
        selectAll = true;

        // Asks for page 0 of non-invited contacts; the payload is not read, and the call only
        // decides when the UI unlocks.
        contactsApi.getNonInvitedContactsFromServer(0, new DataApi.Callback<SmeUser.SmeUserList>() {
            @Override
            public void onSuccess(SmeUser.SmeUserList payload) {
                contactsLoaded = true;
                viewFlipper.setDisplayedChild(1);
                selectButton.setEnabled(true);
                if (inviteButton != null) {
                    inviteButton.setEnabled(true);
                    inviteButton.setVisible(true);
                }
            }

            @Override
            public void onError(SmeException e) {
                // The error path unlocks the UI exactly like success, so a failed request still
                // shows the contact list and enables inviting.
                contactsLoaded = true;
                viewFlipper.setDisplayedChild(1);
                selectButton.setEnabled(true);
                if (inviteButton != null) {
                    inviteButton.setEnabled(true);
                    inviteButton.setVisible(true);
                }
            }
        });

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_invite_device_contacts;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept disabled until the startup request reports back.
        selectButton.setEnabled(false);
        // The child is declared in the layout, so it is found by id rather than created here.
        deviceContactsFragment = (DeviceContactsFragment) getChildFragmentManager().findFragmentById(R.id.device_contacts_fragment);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items added by the activity or other fragments, leaving only the
        // items from menu_invite.
        menu.clear();
        inflater.inflate(R.menu.menu_invite, menu);

        // If loading has already finished, the item keeps its state from the menu resource and
        // inviteButton is not assigned.
        if(!contactsLoaded){
            inviteButton = menu.findItem(R.id.action_invite);
            inviteButton.setEnabled(false);
            inviteButton.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        switch (item.getItemId()) {
            case R.id.action_invite:
                // A null callback makes sendInvites show its own toast on success.
                sendInvites(null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With a non-null callback, success calls callback.onSuccess(null) instead of showing a toast.
     * Errors always show a toast and never reach the callback.
     */
    public void sendInvites(DataApi.Callback callback){
        Invites invites = new Invites();
        // Keys are adapter positions; a key can map to false after a row is deselected, so each
        // value is checked below.
        SparseBooleanArray selections = deviceContactsFragment.getContactsAdapter().getSelectedItems();
        for (int i = 0; i < selections.size(); i++) {
            int key = selections.keyAt(i);
            boolean selected = selections.get(key);
            if (selected) {
                Invite invite;
                // The adapter item at that position must be a FriendshipCursorCustom, or the cast
                // throws.
                FriendshipCursorCustom friendshipCursorCustom = (FriendshipCursorCustom)deviceContactsFragment.getContactsAdapter().getItem(key);
                SmeUser user = friendshipCursorCustom.getFriend();
                // Contacts with a null or empty primary address are skipped, so the invites list
                // can be shorter than the selection, or empty, and it is sent anyway.
                if (!StringUtils.isEmpty(user.getPrimaryEmailAddress())){
                    invite = new Invite(user);
                    invites.add(invite);
                }
            }
        }
        // A final copy so the anonymous callback can read it.
        final DataApi.Callback pendingCallback = callback;
        contactsApi.sendInvites(invites, new DataApi.Callback<LinkedTreeMap>() {
            @Override
            public void onSuccess(LinkedTreeMap payload) {
                // Gson stores a JSON number in an untyped map as a Double, hence the cast; for
                // example, submitted 3 gives "3 contacts invited".
                Double res = (Double) payload.get("submitted");
                String mess = "" + res.intValue() + " contacts invited";
                // For exactly one, removing every "s" yields "1 contact invited", since "contacts"
                // is the only word in the message with that letter.
                if(res.intValue() == 1){
                    mess = mess.replace("s", "");
                }
                if (pendingCallback == null) {
                    // The fragment may be detached by the time the response arrives, and no toast
                    // can be shown without an activity.
                    if (getActivity() != null) {
                        Toaster.toast(getActivity(), mess).show();
                    }
                } else {
                    pendingCallback.onSuccess(null);
                }
            }

            @Override
            public void onError(SmeException e) {
                if (getActivity() == null) {
                    return;
                }
                // ErrorUtils2 converts the wrapped cause, and its localized message is shown
                // briefly.
                Exception smeException = ErrorUtils2.getSmeException(e.getCause());
                Toast.makeText(getActivity(), smeException.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Wired through the view binding, which passes the clicked view as a Button.
     */
    @OnClick(R.id.select_button)
    public void onClick(Button but){
        switch (but.getId()){
            case R.id.select_button:
                if(selectAll){
                    deviceContactsFragment.getContactsAdapter().deselectAll();
                    // The label names the action that the next tap will perform.
                    but.setText("Select All");
                }else{
                    deviceContactsFragment.getContactsAdapter().selectAll();
                    but.setText("Deselect All");
                }
                selectAll = !selectAll;
                break;
        }
    }

    @Override
    protected List<ContentProviderSettings> initializeObservedLoaderIds() {
        List<ContentProviderSettings> uris = new ArrayList<>();
        ContentProviderSettings friendshipProviderSettings = new ContentProviderSettings();
        friendshipProviderSettings.setUri(FriendshipColumns.CONTENT_URI);
        uris.add(friendshipProviderSettings);
        return uris;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean shouldInject() { return true; }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to the child contacts fragment, and skipped before onViewCreated has looked
        // the child up.
        if(deviceContactsFragment != null) {
            deviceContactsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results follow the same forwarding rule.
        if(deviceContactsFragment != null){
            deviceContactsFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
