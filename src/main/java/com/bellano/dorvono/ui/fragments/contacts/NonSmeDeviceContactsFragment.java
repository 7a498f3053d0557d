/*
 * Lists the current user's device contacts that are not SME users and have status OTHER. It reuses
 * the DeviceContactsFragment base with a row_contact adapter and the title Non-SME.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.database.Cursor;
import android.os.Bundle;

import com.bellano.dorvono.R;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipSelectionCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.ui.adapters.contacts.NonSmeDeviceContactsAdapter;

public class NonSmeDeviceContactsFragment extends DeviceContactsFragment {

    public static NonSmeDeviceContactsFragment newInstance() {
        return new NonSmeDeviceContactsFragment();
    }

    @Override
    public FriendshipSelectionCustom onCreateQuery(Bundle args) {
        // The conditions are joined with and(), so a row must match all three.
        FriendshipSelectionCustom where = new FriendshipSelectionCustom();
        where.userId(userUtil.getCurrentuser().getId()).
                and().
                smeUserIsSmeUser(false).
                and().
                status(ContactStatus.OTHER);

        return where;
    }

    @Override
    protected NonSmeDeviceContactsAdapter getContactsAdapter(Cursor data) {
        // Wraps the raw cursor in FriendshipCursorCustom so the adapter can read friendship
        // columns through it.
        return new NonSmeDeviceContactsAdapter(getActivity(), R.layout.row_contact, new FriendshipCursorCustom(data));
    }

    @Override
    public String getTitle() {
        return "Non-SME";
    }
}
