/*
 * Binds and releases the three views of a RememberPassphraseAdapter.ViewHolder: the constructor
 * looks each one up by ID inside the row view and stores it in the holder's field, and unbind sets
 * those fields back to null.
 */
package com.bellano.dorvono.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class RememberPassphraseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RememberPassphraseAdapter.ViewHolder target;

  public RememberPassphraseAdapter$ViewHolder_ViewBinding(RememberPassphraseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the row or the view found has a different type.
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.optionalDesc = Utils.findRequiredViewAsType(source, R.id.optional_desc, "field 'optionalDesc'", TextView.class);
    target.checkMark = Utils.findRequiredViewAsType(source, R.id.check_mark, "field 'checkMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    RememberPassphraseAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
    target.optionalDesc = null;
    target.checkMark = null;
  }
}
