/*
 * Binds the three password EditText fields of a ChangePasswordFragment to views found by id under
 * a given root view, and nulls them again on unbind. Each lookup is required and typed as
 * EditText, so the layout must contain all three ids.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    target.oldPasswordView = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPasswordView'", EditText.class);
    target.newPasswordView = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPasswordView'", EditText.class);
    target.confirmNewPasswordView = Utils.findRequiredViewAsType(source, R.id.confirm_new_password, "field 'confirmNewPasswordView'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // unbind can succeed only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordView = null;
    target.newPasswordView = null;
    target.confirmNewPasswordView = null;
  }
}
