/*
 * Renders one row of a list of remember-passphrase durations, where each item is a number held as
 * a string. onPopulateRowView parses the item and picks the label text from its value. It then
 * marks the row whose value equals the time currently stored in the security settings, showing a
 * check mark on a grey background.
 */
package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.settings.SecuritySettings;
import com.bellano.dorvono.utils.AppSettings;

import java.util.List;

public class RememberPassphraseAdapter extends Adapter<String,RememberPassphraseAdapter.ViewHolder> {

    private AppSettings appSettings;
    private SecuritySettings securitySettings;

    public RememberPassphraseAdapter(Context context, int rowViewId, List<String> list) {
        super(context, rowViewId, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onPopulateRowView(String item, ViewHolder viewHolder) {
        // Parsing null or non-numeric text throws NumberFormatException, which is caught, so such
        // items keep -1 and are shown as "never". Example: "0" gives the until-powered-off label,
        // and "abc" gives never.
        long rememberTime = -1L;
        try {
            rememberTime = Long.valueOf(item);

        } catch (NumberFormatException e) {

        }

        if (rememberTime == -1L) {
            viewHolder.value.setText(R.string.never_);
            viewHolder.optionalDesc.setVisibility(View.VISIBLE);
            viewHolder.optionalDesc.setText(R.string.never_desc);
        } else if (rememberTime == 0L){
            viewHolder.value.setText(R.string.until_powered_off);
            viewHolder.optionalDesc.setVisibility(View.VISIBLE);
            viewHolder.optionalDesc.setText(R.string.until_powered_off_desc);
        } else {
            viewHolder.optionalDesc.setVisibility(View.GONE);
        }

        // Settings are read fresh for each row, so the check mark follows the time stored when the
        // row is bound. The resource lookup runs for every value, but its result is used only for
        // positive times.
        appSettings = new AppSettings(getContext());
        securitySettings = appSettings.getSecuritySettings();
        int resource = securitySettings.getRememberPassphraseResource(rememberTime);
        if (rememberTime > 0L) {
            viewHolder.value.setText(resource);
        }

        if (rememberTime == securitySettings.getRememberPassphraseTime()) {
            viewHolder.checkMark.setVisibility(View.VISIBLE);
            viewHolder.root.setBackgroundResource(R.color.sme_light_grey);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so unchecked rows stay
            // aligned with the checked one.
            viewHolder.checkMark.setVisibility(View.INVISIBLE);
            viewHolder.root.setBackgroundResource(R.color.white);
        }
    }

    public static class ViewHolder extends com.bellano.dorvono.ui.ViewHolder {

        @BindView(R.id.value)
        protected TextView value;

        @BindView(R.id.optional_desc)
        protected TextView optionalDesc;

        @BindView(R.id.check_mark)
        protected ImageView checkMark;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
