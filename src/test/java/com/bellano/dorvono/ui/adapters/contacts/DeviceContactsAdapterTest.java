package com.bellano.dorvono.ui.adapters.contacts;

import android.database.MatrixCursor;
import android.util.SparseBooleanArray;

import com.bellano.dorvono.R;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The device contacts list as the invite screens use it: the selection holds only selected rows (the screens
 * count it to know whether any contact is selected) and a row taken with getItem, which they close, is a row of
 * its own, so the list keeps its cursor.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceContactsAdapterTest {

    @Test
    public void selection_holdsOnlySelectedRows_andItemsCloseWithoutTheList() {
        MatrixCursor rows = new MatrixCursor(new String[]{"_id", "user_id", "friend_user_id", "sme_id", "first_name", "primary_email_address"});
        rows.addRow(new Object[]{1L, 7L, 11L, 101L, "Ann", "ann@example.com"});
        rows.addRow(new Object[]{2L, 7L, 12L, 102L, "Bob", "bob@example.com"});
        DeviceContactsAdapter adapter = new DeviceContactsAdapter(RuntimeEnvironment.getApplication(), R.layout.row_contact,
                new FriendshipCursorCustom(rows));

        adapter.selectAll();
        adapter.toggleSelection(0);
        SparseBooleanArray selected = adapter.getSelectedItems();
        assertEquals(1, selected.size());
        assertEquals(1, selected.keyAt(0));

        FriendshipCursorCustom item = (FriendshipCursorCustom) adapter.getItem(selected.keyAt(0));
        assertEquals(Long.valueOf(102L), item.getSmeUserSmeId());
        item.close();
        assertFalse(adapter.getCursor().isClosed());
        assertEquals(2, adapter.getCount());

        adapter.toggleSelection(1);
        assertEquals(0, adapter.getSelectedItems().size());
    }
}
