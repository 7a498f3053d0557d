/*
 * Connects a mutual-contact row's name and email TextViews to its ViewHolder fields and clears
 * them again. Each lookup fails at once if the id is missing. unbind can run only once, because it
 * nulls the stored target.
 */
package com.bellano.dorvono.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class MutualContactsCursorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MutualContactsCursorAdapter.ViewHolder target;

  public MutualContactsCursorAdapter$ViewHolder_ViewBinding(MutualContactsCursorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailText'", TextView.class);
  }

  @Override
  public void unbind() {
    MutualContactsCursorAdapter.ViewHolder target = this.target;
    // The target is already null after a first unbind, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.emailText = null;
  }
}
