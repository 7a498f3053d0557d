/*
 * Keeps a set of selected row positions over a contacts cursor and shows each row's check mark
 * from that set. toggleSelection, selectAll and deselectAll change the set and then ask the list
 * to redraw. Binding reads the set using the row's cursor position.
 */
package com.bellano.dorvono.ui.adapters.contacts;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseBooleanArray;
import android.view.View;

import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;

/**
 * The contacts of the device, to pick whom to invite: each row can be selected (its check mark shows).
 * {@link #getSelectedItems()} holds the selected positions only.
 */
public class DeviceContactsAdapter extends BaseSmeContactsAdapter {

    /**
     * Only true entries are ever stored, because a deselected position is deleted rather than set
     * to false, so size() equals the number of selected rows.
     */
    private final SparseBooleanArray selectedItems = new SparseBooleanArray();

    public DeviceContactsAdapter(Context context, int layout, Cursor c) {
        super(context, layout, c);
    }

    @Override
    protected void onBindContact(ContactViewHolder holder, FriendshipCursorCustom friendship, SmeUser friend) {
        // INVISIBLE rather than GONE keeps the mark's space in the row, so the row layout does not
        // shift when it is checked.
        setVisible(holder.checkMark, selectedItems.get(friendship.getPosition()) ? View.VISIBLE : View.INVISIBLE);
    }

    public void toggleSelection(int position) {
        if (selectedItems.get(position)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        selectedItems.clear();
        // With getCount() of 3, positions 0, 1 and 2 are stored; the clear above first drops any
        // position beyond the current count.
        for (int i = 0; i < getCount(); i++) {
            selectedItems.put(i, true);
        }
        notifyDataSetChanged();
    }

    public void deselectAll() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public SparseBooleanArray getSelectedItems() {
        return selectedItems;
    }
}
