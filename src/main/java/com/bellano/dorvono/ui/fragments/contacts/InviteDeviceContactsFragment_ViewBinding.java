/*
 * Connects an InviteDeviceContactsFragment to its inflated view. The constructor finds
 * view_flipper and select_button under the given root, checks their types, stores them in the
 * fragment's fields, and routes debounced clicks on the button to onClick. unbind reverses this,
 * and it can run only once.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class InviteDeviceContactsFragment_ViewBinding implements Unbinder {
  private InviteDeviceContactsFragment target;

  private View selectButtonView;

  public InviteDeviceContactsFragment_ViewBinding(final InviteDeviceContactsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.view_flipper, "field 'viewFlipper'");
    target.viewFlipper = Utils.castView(view, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.select_button, "field 'selectButton' and method 'onClick'");
    target.selectButton = Utils.castView(view, R.id.select_button, "field 'selectButton'", Button.class);
    selectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    InviteDeviceContactsFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.selectButton = null;

    // Removes the listener so the view no longer refers to the fragment.
    selectButtonView.setOnClickListener(null);
    selectButtonView = null;
  }
}
