/*
 * Connects EditSignatureFragment's view fields to the views with matching ids under the given
 * root, and clears them again on unbind. Each lookup throws when the id is missing or the view has
 * another type, so the layout must contain all three views.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class EditSignatureFragment_ViewBinding implements Unbinder {
  private EditSignatureFragment target;

  public EditSignatureFragment_ViewBinding(EditSignatureFragment target, View source) {
    this.target = target;

    target.signatureSettingsView = Utils.findRequiredViewAsType(source, R.id.signature_settings_view, "field 'signatureSettingsView'", LinearLayout.class);
    target.globalSignatureEditText = Utils.findRequiredViewAsType(source, R.id.edit_global_signature_text, "field 'globalSignatureEditText'", AppCompatEditText.class);
    target.perEmailSignature = Utils.findRequiredViewAsType(source, R.id.per_email_signature_recyclerview, "field 'perEmailSignature'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditSignatureFragment target = this.target;
    // unbind can run only once; a second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signatureSettingsView = null;
    target.globalSignatureEditText = null;
    target.perEmailSignature = null;
  }
}
