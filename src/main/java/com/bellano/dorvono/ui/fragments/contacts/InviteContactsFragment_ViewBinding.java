/*
 * Looks up the views of an InviteContactsFragment layout, stores them in the fragment's annotated
 * fields, and routes switch changes, info taps and add-row taps to the fragment's handler methods.
 * Each view that gets a listener is also kept in this class. That lets unbind detach every
 * listener after it has cleared the fragment's fields.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class InviteContactsFragment_ViewBinding implements Unbinder {
  private InviteContactsFragment target;

  private View addToContactsSwitchView;

  private View infoImageButtonView;

  private View addAnotherView;

  public InviteContactsFragment_ViewBinding(final InviteContactsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or if the view is not a ViewGroup; the description string names
    // the field in the error.
    target.invitesView = Utils.findRequiredViewAsType(source, R.id.invites, "field 'invitesView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.add_to_device_contacts_switch, "field 'addToContactsSwitch' and method 'addToDeviceContactsClicked'");
    target.addToContactsSwitch = Utils.castView(view, R.id.add_to_device_contacts_switch, "field 'addToContactsSwitch'", Switch.class);
    addToContactsSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam checks that the CompoundButton passed in is a Switch before handing it to
        // addToDeviceContactsClicked.
        target.addToDeviceContactsClicked(Utils.castParam(button, "onCheckedChanged", 0, "addToDeviceContactsClicked", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.info_image_button, "field 'infoImageButton' and method 'showInfo'");
    target.infoImageButton = Utils.castView(view, R.id.info_image_button, "field 'infoImageButton'", ImageButton.class);
    infoImageButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable task it posts has
    // run, so a quick double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_another_view, "method 'onAddEmail'");
    addAnotherView = view;
    // The same debouncing keeps a fast double tap from appending two rows through onAddEmail.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddEmail();
      }
    });
  }

  @Override
  public void unbind() {
    InviteContactsFragment target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer holds references to the bound views.
    target.invitesView = null;
    target.addToContactsSwitch = null;
    target.infoImageButton = null;

    ((CompoundButton) addToContactsSwitchView).setOnCheckedChangeListener(null);
    addToContactsSwitchView = null;

    infoImageButtonView.setOnClickListener(null);
    infoImageButtonView = null;

    addAnotherView.setOnClickListener(null);
    addAnotherView = null;
  }
}
