/*
 * Binds and releases the three child views of an email-account row for ButterKnife; each binding
 * can be released once.
 */
package com.bellano.dorvono.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class ProfileEmailAccountView_ViewBinding implements Unbinder {
    private ProfileEmailAccountView target;

    public ProfileEmailAccountView_ViewBinding(ProfileEmailAccountView target) {
        // Uses the row as the root searched for the ids.
        this(target, target);
    }

    public ProfileEmailAccountView_ViewBinding(ProfileEmailAccountView target, View source) {
        this.target = target;

        target.emailView = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        // The border needs only the View type, so a plain required lookup is enough; a missing id
        // still throws.
        target.bottomBorderView = Utils.findRequiredView(source, R.id.bottom_border, "field 'bottomBorderView'");
    }

    @Override
    public void unbind() {
        ProfileEmailAccountView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind hits the check above.
        this.target = null;

        target.emailView = null;
        target.imageView = null;
        target.bottomBorderView = null;
    }
}
