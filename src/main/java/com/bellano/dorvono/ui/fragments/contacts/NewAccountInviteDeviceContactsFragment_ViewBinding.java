/*
 * ButterKnife binding for the setup invite fragment. After the parent binding runs, the
 * constructor looks up the header card and the info button, stores them in the fragment's fields,
 * and wires the info button to showInfo and the select button to onClick. unbind clears these
 * fields and listeners, then calls the parent unbind.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class NewAccountInviteDeviceContactsFragment_ViewBinding extends InviteDeviceContactsFragment_ViewBinding {
  private NewAccountInviteDeviceContactsFragment target;

  /**
   * Kept so unbind can remove the click listener it added.
   */
  private View view2131362316;

  private View view2131362597;

  public NewAccountInviteDeviceContactsFragment_ViewBinding(
      final NewAccountInviteDeviceContactsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the string names the field in that
    // error.
    target.headerView = Utils.findRequiredView(source, R.id.card_view, "field 'headerView'");
    view = Utils.findRequiredView(source, R.id.info_image_button, "field 'infoImageButton' and method 'showInfo'");
    target.infoImageButton = Utils.castView(view, R.id.info_image_button, "field 'infoImageButton'", ImageButton.class);
    view2131362316 = view;
    // The debouncing listener drops repeat clicks that arrive before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_button, "method 'onClick'");
    view2131362597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked view into the Button that onClick expects.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    NewAccountInviteDeviceContactsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.infoImageButton = null;

    view2131362316.setOnClickListener(null);
    view2131362316 = null;
    view2131362597.setOnClickListener(null);
    view2131362597 = null;

    super.unbind();
  }
}
