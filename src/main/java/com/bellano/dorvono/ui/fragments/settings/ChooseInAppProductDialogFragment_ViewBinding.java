/*
 * Binds the recyclerView field of a ChooseInAppProductDialogFragment to the view with that id
 * under the given root, and clears the field again on unbind.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class ChooseInAppProductDialogFragment_ViewBinding implements Unbinder {
  private ChooseInAppProductDialogFragment target;

  public ChooseInAppProductDialogFragment_ViewBinding(ChooseInAppProductDialogFragment target,
      View source) {
    this.target = target;

    // Fails with an exception when the root has no view with this id or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseInAppProductDialogFragment target = this.target;
    // A second unbind is an error, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
