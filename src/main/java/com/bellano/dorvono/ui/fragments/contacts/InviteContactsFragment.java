/*
 * Lets the user type one or more email addresses into a growing list of InviteContactView rows,
 * then sends them as invitations through ContactsApi when the invite menu action is chosen. The
 * rows are the children of invitesView: addFirstEmail puts in a row without a minus button,
 * onAddEmail appends removable rows, and updateLastInvite keeps the minus button of the last row
 * in step. On send, non-empty emails are collected into an Invites object and, while the switch is
 * on, also written to the device address book. After a successful response, refreshUI resets the
 * list to a single empty row.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.content.ContentProviderOperation;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.network.responses.Invite;
import com.bellano.dorvono.network.responses.Invites;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.ui.views.InviteContactView;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.PermissionUtils;
import com.bellano.dorvono.utils.Toaster;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class InviteContactsFragment extends BaseFragment {

    /**
     * Set by the Dagger component inside onCreate, so it is null before that point; it is used
     * only when invites are sent.
     */
    @Inject
    ContactsApi contactsApi;
    @BindView(R.id.invites)
    protected ViewGroup invitesView;
    @BindView(R.id.add_to_device_contacts_switch)
    protected Switch addToContactsSwitch;
    @BindView(R.id.info_image_button)
    protected ImageButton infoImageButton;
    private LayoutInflater inflater;

    //region Constructor

    public static InviteContactsFragment newInstance() {
        return new InviteContactsFragment();
    }

    /**
     * Called when this fragment is created.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object holds the Dagger component, and the cast throws if the activity's
        // application is not a SecureMyEmailApplication.
        SecureMyEmailApplication app = (SecureMyEmailApplication) getActivity().getApplication();
        app.getDaggerMainComponent().inject(this);
        // Without this flag onCreateOptionsMenu is not called and the invite action never appears.
        setHasOptionsMenu(true);
    }

    //endregion

    //region LifeCycle

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addFirstEmail();
    }

    //endregion

    //region Methods

    public void refreshUI() {
        // Removing every row and adding a fresh first one clears all typed emails after a
        // successful send.
        invitesView.removeAllViews();
        addFirstEmail();
    }

    public void addFirstEmail() {
        final InviteContactView inviteContactView = new InviteContactView(getActivity());
        // The first row cannot be removed, so while rows are only removed through minus buttons at
        // least one row stays in the list.
        inviteContactView.setMinusButtonVisible(false);

        invitesView.addView(inviteContactView);
    }

    @OnClick(R.id.add_another_view)
    public void onAddEmail() {

        // Hides the minus button of what is currently the last row before the new row is appended.
        // Example: with rows A (no minus) and B (minus), adding C hides B's minus.
        updateLastInvite(false);

        final InviteContactView inviteContactView = new InviteContactView(getActivity());
        inviteContactView.setMinusButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures its own row, so removal works wherever that row sits when
                // the button is pressed.
                invitesView.removeView(inviteContactView);
                // After a removal the new last row gets its minus button back, unless it is the
                // row at index 0. Example: removing C from A, B, C gives count 1, so B's minus is
                // shown; removing B from A, B gives count 0, so A stays without one.
                InviteContactsFragment.this.updateLastInvite(true);
            }
        });
        invitesView.addView(inviteContactView);
    }

    @OnClick(R.id.info_image_button)
    public void showInfo() {
        // Shows the disclaimer text with an empty title; the dialog button only dismisses it.
        DialogUtil.showDialog(getActivity(), "", getActivity().getResources()
                                                              .getString(R.string.contacts_invite_disclaimer_button),
                              new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialog, int which) {
                                      dialog.dismiss();
                                  }
                              });
    }

    /**
     * Acts only on the last child. With visible false it always hides that child's minus button;
     * with visible true it shows the button unless the last child is the first one, at index 0.
     */
    private void updateLastInvite(boolean visible) {

        // get the index
        int count = invitesView.getChildCount() - 1;

        // never show the minus button when the last widget is the only one
        if (count != 0 || !visible) {
            InviteContactView inviteContactView = (InviteContactView) invitesView
                    .getChildAt(count);
            inviteContactView.setMinusButtonVisible(visible);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_invite, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Every other menu item goes straight to the superclass.
        if (id == R.id.action_invite) {

            final Invites invites = new Invites();

            // Rows whose email is null or empty are skipped, so blank rows are neither sent nor
            // saved to the device.
            for (int i = 0; i < invitesView.getChildCount(); i++) {
                InviteContactView inviteContactView = (InviteContactView) invitesView.getChildAt(i);
                Invite invite = new Invite();
                String email = inviteContactView.getEmail();
                if (!StringUtils.isEmpty(email)) {
                    invite.setEmail(email);
                    invites.add(invite);
                }
            }

            // add to device contacts
            if (addToContactsSwitch.isChecked()) {
                // Device contacts are written before the network call, whatever the outcome of
                // that call.
                addToDeviceContacts(invites);
            }

            // The callback can arrive after the fragment has lost its activity, which is why both
            // branches check getActivity before touching the UI.
            contactsApi.sendInvites(invites, new DataApi.Callback<LinkedTreeMap>() {
                /**
                 * Call was successful
                 *
                 * @param response the response
                 */
                @Override
                public void onSuccess(LinkedTreeMap response) {
                    if (getActivity() == null) {
                        return;
                    }
                    // Gson's map parsing reads JSON numbers as Double, so the count arrives as a
                    // Double and is truncated with intValue.
                    Double value = (Double) response.get("submitted");
                    String message = value.intValue() + " contacts invited";
                    // For a single invite the plural s is removed: "1 contacts invited" becomes "1
                    // contact invited". Any other count, 0 included, keeps the plural.
                    if (value.intValue() == 1) {
                        message = message.replace("s", "");
                    }
                    Toaster.toast(getActivity(), message).show();
                    refreshUI();
                }

                /**
                 * Call was not successful
                 *
                 * @param e the exception
                 */
                @Override
                public void onError(SmeException e) {
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT)
                         .show();
                }
            });

        }
        // The superclass result is returned for every item, including the invite action.
        return super.onOptionsItemSelected(item);
    }

    private void addToDeviceContacts(Invites invites) {
        // Each invite gets its own batch, so a failure on one address does not stop the others
        // from being added.
        for (Invite invite : invites.get()) {
            addContact(invite);
        }
    }

    private void addContact(Invite invite) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        // The first operation inserts a raw contact with a null account type and a null account
        // name, which makes it a local contact that is not tied to any account.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                                               .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                                               .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        // withValueBackReference(RAW_CONTACT_ID, 0) fills in the id produced by operation 0 of the
        // same batch, so the email row is attached to the raw contact just created. The two
        // operations must stay in this order.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                               .withValueBackReference(
                                                       ContactsContract.Data.RAW_CONTACT_ID, 0)
                                               .withValue(ContactsContract.Data.MIMETYPE,
                                                          ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                                               .withValue(
                                                       ContactsContract.CommonDataKinds.Email.DATA,
                                                       invite.getEmail())
                                               .withValue(
                                                       ContactsContract.CommonDataKinds.Email.TYPE,
                                                       ContactsContract.CommonDataKinds.Email.TYPE_HOME)
                                               .build());
        // applyBatch needs the WRITE_CONTACTS permission. Any exception, including one caused by a
        // missing permission, is caught and reported in a toast that names the address.
        try {
            getActivity().getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Could not add " + invite.getEmail() + " to device contacts",
                           Toast.LENGTH_SHORT).show();
        }

    }

    @OnCheckedChanged(R.id.add_to_device_contacts_switch)
    public void addToDeviceContactsClicked(Switch s) {
        // The permission is checked only when the switch is turned on; turning it off does
        // nothing.
        if (s.isChecked()) {
            PermissionUtils.checkWriteContactsPermission(this.getActivity());
        }
    }

    //endregion

    //region Getters

    public LayoutInflater getInflater() {
        return inflater;
    }

    //endregion


    //region Override Methods

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_invite_contacts;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    //endregion
}
