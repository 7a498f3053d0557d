/*
 * Binds and releases the two child views of an invite row; ButterKnife.bind on the row creates it.
 */
package com.bellano.dorvono.ui.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class InviteContactView_ViewBinding implements Unbinder {
    private InviteContactView target;

    public InviteContactView_ViewBinding(InviteContactView target) {
        // The row itself is the root searched for its children.
        this(target, target);
    }

    public InviteContactView_ViewBinding(InviteContactView target, View source) {
        this.target = target;

        // Throws if the id is missing or belongs to another view type.
        target.emailView = Utils.findRequiredViewAsType(source, R.id.email_to_invite, "field 'emailView'", EditText.class);
        target.minusButton = Utils.findRequiredViewAsType(source, R.id.minus_button, "field 'minusButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        InviteContactView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a second unbind call fails at the check above.
        this.target = null;

        target.emailView = null;
        target.minusButton = null;
    }
}
