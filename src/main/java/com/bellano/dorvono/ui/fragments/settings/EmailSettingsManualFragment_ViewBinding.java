/*
 * Binds the single EditText of an EmailSettingsManualFragment from its layout and clears it again
 * in unbind, which throws if called a second time.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class EmailSettingsManualFragment_ViewBinding implements Unbinder {
  private EmailSettingsManualFragment target;

  public EmailSettingsManualFragment_ViewBinding(EmailSettingsManualFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view found is not an EditText.
    target.userEditText = Utils.findRequiredViewAsType(source, R.id.settingsUserEditText, "field 'userEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    EmailSettingsManualFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userEditText = null;
  }
}
