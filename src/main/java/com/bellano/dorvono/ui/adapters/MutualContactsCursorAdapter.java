/*
 * Lists mutual contacts from a friendship cursor using adapter_mutual_contact_layout rows. Each
 * row shows the user's display name and primary email address.
 */
package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;

public class MutualContactsCursorAdapter extends CursorAdapter<FriendshipCursorCustom, MutualContactsCursorAdapter.ViewHolder> {
    
    public MutualContactsCursorAdapter(Context context, FriendshipCursorCustom cursor) {
        super(context, R.layout.adapter_mutual_contact_layout, cursor, 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onPopulateRowView(FriendshipCursorCustom cursor, ViewHolder viewHolder) {
        // Builds a user from the cursor's current row, which the base class has positioned before
        // this call.
        SmeUser smeUser = new SmeUser(cursor);
        viewHolder.nameText.setText(smeUser.getDisplayName());
        viewHolder.emailText.setText(smeUser.getPrimaryEmailAddress());
    }

    /**
     * Always reports non-empty, even with zero rows. An AdapterView using this adapter therefore
     * never switches to its empty view.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * The generated MutualContactsCursorAdapter$ViewHolder_ViewBinding fills both fields by id.
     */
    public static class ViewHolder extends com.bellano.dorvono.ui.ViewHolder {
        @BindView(R.id.nameText)
        TextView nameText;

        @BindView(R.id.emailText)
        TextView emailText;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
