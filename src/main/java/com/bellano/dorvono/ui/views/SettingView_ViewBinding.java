/*
 * Binds and releases the three child views of a settings row for ButterKnife; each binding can be
 * released once.
 */
package com.bellano.dorvono.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class SettingView_ViewBinding implements Unbinder {
    private SettingView target;

    public SettingView_ViewBinding(SettingView target) {
        // The row is both the target and the root searched for ids.
        this(target, target);
    }

    public SettingView_ViewBinding(SettingView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing; the first two also check the view type.
        target.settingView = Utils.findRequiredViewAsType(source, R.id.setting, "field 'settingView'", TextView.class);
        target.checkMarkView = Utils.findRequiredViewAsType(source, R.id.check_mark, "field 'checkMarkView'", ImageView.class);
        target.bottomBorderView = Utils.findRequiredView(source, R.id.bottom_border, "field 'bottomBorderView'");
    }

    @Override
    public void unbind() {
        SettingView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a second unbind fails at the check above.
        this.target = null;

        target.settingView = null;
        target.checkMarkView = null;
        target.bottomBorderView = null;
    }
}
