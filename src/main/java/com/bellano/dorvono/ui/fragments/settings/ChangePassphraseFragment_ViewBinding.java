/*
 * Binds the three passphrase EditText fields of a ChangePassphraseFragment to views found by id
 * under a given root view, and nulls them again on unbind. Each lookup is required and typed as
 * EditText, so the layout must contain all three ids.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class ChangePassphraseFragment_ViewBinding implements Unbinder {
  private ChangePassphraseFragment target;

  public ChangePassphraseFragment_ViewBinding(ChangePassphraseFragment target, View source) {
    this.target = target;

    target.oldPassphraseView = Utils.findRequiredViewAsType(source, R.id.old_passphrase, "field 'oldPassphraseView'", EditText.class);
    target.newPassphraseView = Utils.findRequiredViewAsType(source, R.id.new_passphrase, "field 'newPassphraseView'", EditText.class);
    target.confirmNewPassphraseView = Utils.findRequiredViewAsType(source, R.id.confirm_new_passphrase, "field 'confirmNewPassphraseView'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePassphraseFragment target = this.target;
    // unbind can succeed only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassphraseView = null;
    target.newPassphraseView = null;
    target.confirmNewPassphraseView = null;
  }
}
