/*
 * Binds the create-account layout to a CreateAccountFragment. The constructor finds six EditText
 * fields and attaches a debouncing click listener to the two next-steps views, each forwarding to
 * target.onClick. It keeps those two views so that unbind can detach their listeners and clear
 * every field it set.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class CreateAccountFragment_ViewBinding implements Unbinder {
  private CreateAccountFragment target;

  /**
   * Kept only so that unbind can detach the listener set on this view.
   */
  private View view7f0a0289;

  private View view7f0a044a;

  public CreateAccountFragment_ViewBinding(final CreateAccountFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or has a different type. The
    // string names the field in that error.
    target.firstNameView = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstNameView'", EditText.class);
    target.lastNameView = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastNameView'", EditText.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailView'", EditText.class);
    target.confirmEmailView = Utils.findRequiredViewAsType(source, R.id.confirm_email_address, "field 'confirmEmailView'", EditText.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", EditText.class);
    target.confirmPasswordView = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPasswordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_steps_view, "method 'onClick'");
    view7f0a0289 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_next_steps_button, "method 'onClick'");
    view7f0a044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateAccountFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameView = null;
    target.lastNameView = null;
    target.emailView = null;
    target.confirmEmailView = null;
    target.passwordView = null;
    target.confirmPasswordView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view7f0a0289.setOnClickListener(null);
    view7f0a0289 = null;
    view7f0a044a.setOnClickListener(null);
    view7f0a044a = null;
  }
}
