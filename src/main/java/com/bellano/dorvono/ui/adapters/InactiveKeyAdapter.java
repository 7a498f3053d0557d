/*
 * Shows inactive PGP keys from a key cursor, one row per key. Each row has a status, a date, an
 * optional email address, the hex key id and a delete button. The cursor base class inflates the
 * given layout, builds a ViewHolder through onCreateViewHolder and calls onPopulateRowView for
 * each row. The delete button hands the row's Key to the listener given to setDeleteKeyListener,
 * which must be set before any button is tapped.
 */
package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyCursor;
import com.bellano.dorvono.utils.DateUtil;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class InactiveKeyAdapter extends CursorAdapter<PgpKeyCursor, InactiveKeyAdapter.ViewHolder> {

    private DeleteKeyListener deleteKeyListener;

    public void setDeleteKeyListener(DeleteKeyListener deleteKeyListener) {
        this.deleteKeyListener = deleteKeyListener;
    }
    public interface DeleteKeyListener {
        public void onDeleteKey(Key key);
    }
    public InactiveKeyAdapter(Context context, int layout, PgpKeyCursor cursor) {
        super(context, layout, cursor, 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onPopulateRowView(PgpKeyCursor pgpKeyCursor, ViewHolder viewHolder) {
        final Key key = new Key(pgpKeyCursor);

        // Revocation is checked first, so a key with both dates shows as revoked with its
        // revocation date.
        if(key.getRevokedAt() != null) {
            String date = DateUtil.formatDate(key.getRevokedAt());
            viewHolder.keyStatusView.setText(R.string.revoked);
            viewHolder.dateModifiedView.setText(date);
        } else if(key.getExpiresAt() != null) {
            String date = DateUtil.formatDate(key.getExpiresAt());
            viewHolder.keyStatusView.setText(R.string.expired);
            viewHolder.dateModifiedView.setText(date);
        } else {
            // A key with neither date is still labeled expired, and shows the current date and
            // time at bind.
            Date d = new Date();
            String date = DateUtil.formatDate(d);
            viewHolder.keyStatusView.setText(R.string.expired);
            viewHolder.dateModifiedView.setText(date);
        }

        // A null or empty email hides the view. The else branch makes it visible again, since a
        // recycled row may have hidden it.
        if(StringUtils.isEmpty(key.getEmail())) {
            viewHolder.emailAddressView.setVisibility(View.GONE);
        } else {
            viewHolder.emailAddressView.setVisibility(View.VISIBLE);
            viewHolder.emailAddressView.setText(key.getEmail());
        }

        viewHolder.keyIdView.setText("ID " + key.getKeyIdHex());

        // Each bind replaces the click listener. It captures this row's final key, so a tap
        // reports the right key even after the cursor has moved on.
        viewHolder.deleteKeyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteKeyListener.onDeleteKey(key);
            }
        });
    }

    /**
     * The generated InactiveKeyAdapter$ViewHolder_ViewBinding fills these fields by the ids in
     * their annotations.
     */
    static public class ViewHolder extends com.bellano.dorvono.ui.ViewHolder {

        @BindView(R.id.key_status)
        protected TextView keyStatusView;

        @BindView(R.id.date_modified)
        protected TextView dateModifiedView;

        @BindView(R.id.algorithm)
        protected TextView algorithmView;

        @BindView(R.id.email_address)
        protected TextView emailAddressView;

        @BindView(R.id.key_id)
        protected TextView keyIdView;

        @BindView(R.id.deleteKeyButton)
        protected Button deleteKeyButton;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
