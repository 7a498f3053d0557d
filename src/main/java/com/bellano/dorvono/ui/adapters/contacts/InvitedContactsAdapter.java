package com.bellano.dorvono.ui.adapters.contacts;

import android.content.Context;
import android.database.Cursor;

/**
 * The people the user has invited (InvitedContactsFragment, row layout row_invited_contact).
 */
public class InvitedContactsAdapter extends BaseSmeContactsAdapter {

    public InvitedContactsAdapter(Context context, int layout, Cursor c) {
        super(context, layout, c);
    }
}
