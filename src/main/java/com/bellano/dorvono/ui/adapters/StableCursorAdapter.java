/*
 * Cursor adapter base whose item IDs come from the email cursor's own ID rather than from the row
 * position.
 */
package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.database.Cursor;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;

public abstract class StableCursorAdapter extends ResourceCursorAdapter {

    public StableCursorAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
    }

    @Override
    public long getItemId (int position) {
        // getItem returns the cursor moved to this position, so the cursor must be an
        // EmailCursorCustom or the cast throws.
        EmailCursorCustom cursor = (EmailCursorCustom) getItem(position);
        return cursor.getId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
