package com.bellano.dorvono.ui.adapters.contacts;

import android.content.Context;
import android.database.Cursor;

/**
 * The device contacts that are not SME users (NonSmeDeviceContactsFragment), selectable for an invitation.
 */
public class NonSmeDeviceContactsAdapter extends DeviceContactsAdapter {

    public NonSmeDeviceContactsAdapter(Context context, int layout, Cursor c) {
        super(context, layout, c);
    }
}
