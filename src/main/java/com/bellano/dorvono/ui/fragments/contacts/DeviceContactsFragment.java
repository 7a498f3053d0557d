package com.bellano.dorvono.ui.fragments.contacts;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.OnItemClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipSelectionCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.ui.adapters.contacts.DeviceContactsAdapter;
import com.bellano.dorvono.utils.FragmentPermissionUtils;

public class DeviceContactsFragment extends BaseContactsPagerFragment {
    private int emptyListMessage = R.string.empty_view_contacts;
    private NewAccountInviteDeviceContactsFragment.SelectContactListener selectContactListener;


    //region Lifecycle Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);

        // fetch contacts
        if (FragmentPermissionUtils.checkReadContactsPermission(this)) {
            contactsApi.syncDeviceContacts();
        }
    }

    /**
     * When the view has been created, we need to set ListView mode to multi selection.
     *
     * @param view               the view
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contactsListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    @Override
    public void onQueryFinished(Cursor cursor) {
        super.onQueryFinished(cursor);
        getContactsAdapter().selectAll();
        if (selectContactListener != null) {
            selectContactListener.didSelectContact();
        }
    }

    //endregion

    //region Interface Methods

    @Override
    @OnItemClick(R.id.contacts_list_view)
    public void onContactClick(int position) {
        getContactsAdapter().toggleSelection(position);
        if (selectContactListener != null) {
            if (getContactsAdapter().getSelectedItems().size() > 0) {
                selectContactListener.didSelectContact();
            } else {
                selectContactListener.didDeselectAll();
            }
        }
    }

    //endregion

    //region Override Methods

    @Override
    protected DeviceContactsAdapter getContactsAdapter() {
        return (DeviceContactsAdapter) contactsAdapter;
    }

    @Override
    public FriendshipSelectionCustom onCreateQuery(Bundle savedInstanceState) {
        FriendshipSelectionCustom friendshipSelectionCustom = new FriendshipSelectionCustom();
        friendshipSelectionCustom.userId(userUtil.getCurrentuser().getId())
                                 .and()
                                 .status(ContactStatus.OTHER);

        return friendshipSelectionCustom;
    }

    @Override
    protected DeviceContactsAdapter getContactsAdapter(Cursor cursor) {
        return new DeviceContactsAdapter(getActivity(), R.layout.row_contact,
                                         new FriendshipCursorCustom(cursor));
    }

    @Override
    protected int getEmptyListMessage() {
        return emptyListMessage;
    }

    public void setEmptyListMessage(int emptyListMessage) {
        this.emptyListMessage = emptyListMessage;
    }

    public NewAccountInviteDeviceContactsFragment.SelectContactListener getSelectContactListener() {
        return selectContactListener;
    }

    public void setSelectContactListener(NewAccountInviteDeviceContactsFragment.SelectContactListener selectContactListener) {
        this.selectContactListener = selectContactListener;
    }

//endregion

    //region Callbacks

    /**
     * Called when a permission has been requested, and response  has been
     * given by the user.
     *
     * @param requestCode  The request code associated with the permission request
     * @param permissions  the permissions that were requested
     * @param grantResults the grant results
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // read contacts request
            case 11: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, load the device contacts
                    contactsApi.getDeviceContacts(null);
                }
                break;
            }
        }
    }

    //endregion

    //region Overrides
    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_contacts_pager;
    }

    @Override
    public String getTitle() {
        return "Device Contacts";
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    //endregion

}
