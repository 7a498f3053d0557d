/*
 * Connects the three notification switches in a NotificationsSettingsFragment's view to its fields
 * and to its onCheckChanged handler, and undoes that in unbind. Each switch is found by id, cast
 * to Switch and stored on the fragment. Each also gets a checked-change listener that passes the
 * switch itself to onCheckChanged. The checked value from the callback is not forwarded, so the
 * handler reads isChecked() itself.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class NotificationsSettingsFragment_ViewBinding implements Unbinder {
  private NotificationsSettingsFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still reach the switches after setting
   * those fields to null.
   */
  private View inviteReceivedSwitchView;

  private View inviteAcceptedSwitchView;

  private View emailReceivedSwitchView;

  /**
   * A missing id throws from findRequiredView, and a view of another type throws from castView.
   * The layout must therefore contain all three ids as Switch views.
   */
  public NotificationsSettingsFragment_ViewBinding(final NotificationsSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.invite_received_switch, "field 'inviteReceivedSwitch' and method 'onCheckChanged'");
    target.inviteReceivedSwitch = Utils.castView(view, R.id.invite_received_switch, "field 'inviteReceivedSwitch'", Switch.class);
    inviteReceivedSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // The three listeners are identical. Which switch changed is known only from the button
      // argument, and onCheckChanged dispatches on that button's id.
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // castParam checks that the CompoundButton is a Switch before the call. If it is not, it
        // throws, and the method names and argument indexes go into the message.
        target.onCheckChanged(Utils.castParam(button, "onCheckedChanged", 0, "onCheckChanged", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_accepted_switch, "field 'inviteAcceptedSwitch' and method 'onCheckChanged'");
    target.inviteAcceptedSwitch = Utils.castView(view, R.id.invite_accepted_switch, "field 'inviteAcceptedSwitch'", Switch.class);
    inviteAcceptedSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckChanged(Utils.castParam(button, "onCheckedChanged", 0, "onCheckChanged", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.email_received_switch, "field 'emailReceivedSwitch' and method 'onCheckChanged'");
    target.emailReceivedSwitch = Utils.castView(view, R.id.email_received_switch, "field 'emailReceivedSwitch'", Switch.class);
    emailReceivedSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckChanged(Utils.castParam(button, "onCheckedChanged", 0, "onCheckChanged", 0, Switch.class));
      }
    });
  }

  /**
   * A second call finds target already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    NotificationsSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first. Then each listener is removed, so the switches no longer
    // reference the fragment.
    target.inviteReceivedSwitch = null;
    target.inviteAcceptedSwitch = null;
    target.emailReceivedSwitch = null;

    ((CompoundButton) inviteReceivedSwitchView).setOnCheckedChangeListener(null);
    inviteReceivedSwitchView = null;
    ((CompoundButton) inviteAcceptedSwitchView).setOnCheckedChangeListener(null);
    inviteAcceptedSwitchView = null;
    ((CompoundButton) emailReceivedSwitchView).setOnCheckedChangeListener(null);
    emailReceivedSwitchView = null;
  }
}
