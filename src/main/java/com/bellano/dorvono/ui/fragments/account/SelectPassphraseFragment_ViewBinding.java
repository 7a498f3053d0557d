/*
 * Binds SelectPassphraseFragment to its layout using ButterKnife: the constructor assigns the
 * three text views to the fragment's fields, and puts debounced click listeners on both tips
 * views, each calling onTipsClick. unbind reverses all of this and may run only once per instance.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class SelectPassphraseFragment_ViewBinding implements Unbinder {
  private SelectPassphraseFragment target;

  private View tipsView;

  private View tipsButtonView;

  public SelectPassphraseFragment_ViewBinding(final SelectPassphraseFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing from the layout or the view has
    // the wrong type.
    target.instructionsTextView = Utils.findRequiredViewAsType(source, R.id.instructions_textview, "field 'instructionsTextView'", TextView.class);
    target.passphraseView = Utils.findRequiredViewAsType(source, R.id.secret_passphrase, "field 'passphraseView'", EditText.class);
    target.confirmPassphraseView = Utils.findRequiredViewAsType(source, R.id.confirm_secret_passphrase, "field 'confirmPassphraseView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tips, "method 'onTipsClick'");
    tipsView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap opens a single tips dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTipsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_button, "method 'onTipsClick'");
    tipsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTipsClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPassphraseFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.instructionsTextView = null;
    target.passphraseView = null;
    target.confirmPassphraseView = null;

    // Detaching the listeners stops the tips views from keeping a reference to the fragment after
    // unbind.
    tipsView.setOnClickListener(null);
    tipsView = null;
    tipsButtonView.setOnClickListener(null);
    tipsButtonView = null;
  }
}
