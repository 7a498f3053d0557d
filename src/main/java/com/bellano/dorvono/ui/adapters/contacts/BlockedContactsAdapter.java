package com.bellano.dorvono.ui.adapters.contacts;

import android.content.Context;
import android.database.Cursor;

/**
 * The contacts the user has blocked (BlockedContactsFragment, row layout row_blocked_contact).
 */
public class BlockedContactsAdapter extends BaseSmeContactsAdapter {

    public BlockedContactsAdapter(Context context, int layout, Cursor c) {
        super(context, layout, c);
    }
}
