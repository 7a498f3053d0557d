/*
 * Looks up the support message field in the fragment's view and assigns it to the fragment, then
 * clears it on unbind. findRequiredViewAsType fails if the view is missing or has another type.
 */
package com.bellano.dorvono.ui.fragments.support;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.bellano.dorvono.R;

public class EmailSupportFragment_ViewBinding implements Unbinder {
  private EmailSupportFragment target;

  @UiThread
  public EmailSupportFragment_ViewBinding(EmailSupportFragment target, View source) {
    this.target = target;

    target.issueTextInputEditText = Utils.findRequiredViewAsType(source, R.id.support_message_input_edittext, "field 'issueTextInputEditText'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailSupportFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issueTextInputEditText = null;
  }
}
