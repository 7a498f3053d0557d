/*
 * Selects, for a DeviceContactsFragment page, the current user's friendship rows whose
 * smeUserIsSmeUser flag is true and whose status is ContactStatus.OTHER.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.os.Bundle;

import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipSelectionCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;

/**
 * The device contacts who already use the service (the "SME" tab of the device contacts invite pager).
 */
public class SmeDeviceContactsFragment extends DeviceContactsFragment {

    public static SmeDeviceContactsFragment newInstance() {
        return new SmeDeviceContactsFragment();
    }

    @Override
    public FriendshipSelectionCustom onCreateQuery(Bundle args) {
        // args is ignored, so no search narrowing applies here, and userUtil.getCurrentuser() is
        // read without a null check.
        FriendshipSelectionCustom where = new FriendshipSelectionCustom();
        where.userId(userUtil.getCurrentuser().getId()).
                and().
                smeUserIsSmeUser(true).
                and().
                status(ContactStatus.OTHER);

        return where;
    }

    @Override
    public String getTitle() {
        return "SME";
    }
}
