/*
 * Connects the six views of an inactive-key row to its ViewHolder fields and later clears them.
 * These are status, date, algorithm, email, key id and the delete button. Each lookup fails at
 * once if its id is missing or the view has the wrong type, such as a non-Button at
 * deleteKeyButton. unbind nulls the stored target first, so it can succeed only once.
 */
package com.bellano.dorvono.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class InactiveKeyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InactiveKeyAdapter.ViewHolder target;

  public InactiveKeyAdapter$ViewHolder_ViewBinding(InactiveKeyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.keyStatusView = Utils.findRequiredViewAsType(source, R.id.key_status, "field 'keyStatusView'", TextView.class);
    target.dateModifiedView = Utils.findRequiredViewAsType(source, R.id.date_modified, "field 'dateModifiedView'", TextView.class);
    target.algorithmView = Utils.findRequiredViewAsType(source, R.id.algorithm, "field 'algorithmView'", TextView.class);
    target.emailAddressView = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddressView'", TextView.class);
    target.keyIdView = Utils.findRequiredViewAsType(source, R.id.key_id, "field 'keyIdView'", TextView.class);
    target.deleteKeyButton = Utils.findRequiredViewAsType(source, R.id.deleteKeyButton, "field 'deleteKeyButton'", Button.class);
  }

  @Override
  public void unbind() {
    InactiveKeyAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyStatusView = null;
    target.dateModifiedView = null;
    target.algorithmView = null;
    target.emailAddressView = null;
    target.keyIdView = null;
    target.deleteKeyButton = null;
  }
}
