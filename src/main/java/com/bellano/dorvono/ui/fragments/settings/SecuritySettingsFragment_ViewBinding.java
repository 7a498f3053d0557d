/*
 * Connects the switches, text view and passphrase row of a SecuritySettingsFragment to that
 * fragment, and unhooks them in unbind. Both switches use the same route into onCheckChanged. Each
 * passes itself cast back to Switch so the fragment can branch on its id. The checked flag from
 * the callback is dropped, since the fragment reads the state from the switch. The row uses a
 * debouncing click listener. Every lookup requires its view, so a layout missing any of these ids
 * fails as soon as the binding is built.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class SecuritySettingsFragment_ViewBinding implements Unbinder {
  private SecuritySettingsFragment target;

  private View view7f0a007d;

  private View view7f0a007f;

  private View view7f0a02ec;

  public SecuritySettingsFragment_ViewBinding(final SecuritySettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.always_encrypt_switch, "field 'alwaysEncryptSwitch' and method 'onCheckChanged'");
    // castView fails if this view is not a Switch.
    target.alwaysEncryptSwitch = Utils.castView(view, R.id.always_encrypt_switch, "field 'alwaysEncryptSwitch'", Switch.class);
    view7f0a007d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam checks that the CompoundButton is a Switch before the call; the boolean p1 is
        // not forwarded.
        target.onCheckChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckChanged", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.always_sign_switch, "field 'alwaysSignSwitch' and method 'onCheckChanged'");
    target.alwaysSignSwitch = Utils.castView(view, R.id.always_sign_switch, "field 'alwaysSignSwitch'", Switch.class);
    view7f0a007f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckChanged", 0, Switch.class));
      }
    });
    // Bound only as a field, with no listener, so unbind merely nulls it.
    target.rememberPassphraseText = Utils.findRequiredViewAsType(source, R.id.rememberPassphraseText, "field 'rememberPassphraseText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remember_passphrase, "method 'onClick'");
    view7f0a02ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SecuritySettingsFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alwaysEncryptSwitch = null;
    target.alwaysSignSwitch = null;
    target.rememberPassphraseText = null;

    ((CompoundButton) view7f0a007d).setOnCheckedChangeListener(null);
    // Each listener is removed before its view reference is dropped. No parent unbind follows,
    // because this class implements Unbinder directly.
    view7f0a007d = null;
    ((CompoundButton) view7f0a007f).setOnCheckedChangeListener(null);
    view7f0a007f = null;
    view7f0a02ec.setOnClickListener(null);
    view7f0a02ec = null;
  }
}
