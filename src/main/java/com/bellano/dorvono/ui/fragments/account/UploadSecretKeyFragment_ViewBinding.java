/*
 * Binds UploadSecretKeyFragment's two buttons and footnote text view from a view hierarchy using
 * ButterKnife. Each button is stored in its field and gets a debounced click listener that casts
 * the clicked view to Button and calls the fragment's onCLick, which then acts on the button's id.
 * unbind clears all three fields, detaches both listeners, and throws if it is called a second
 * time.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class UploadSecretKeyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private UploadSecretKeyFragment target;

  private View uploadSecretKeyView;

  private View doNotUploadSecretKeyView;

  public UploadSecretKeyFragment_ViewBinding(final UploadSecretKeyFragment target, View source) {
    this.target = target;

    View view;
    // The same view fills the field and receives the listener, so the description names both for
    // the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.upload_secret_key_button, "field 'uploadSecretKeyButton' and method 'onCLick'");
    target.uploadSecretKeyButton = Utils.castView(view, R.id.upload_secret_key_button, "field 'uploadSecretKeyButton'", Button.class);
    uploadSecretKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // castParam checks that the clicked view is a Button before passing it on, naming the
        // doClick and onCLick parameters in its error if the check fails.
        target.onCLick(Utils.castParam(clicked, "doClick", 0, "onCLick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.do_not_upload_secret_key_button, "field 'doNotUploadSecretKeyButton' and method 'onCLick'");
    target.doNotUploadSecretKeyButton = Utils.castView(view, R.id.do_not_upload_secret_key_button, "field 'doNotUploadSecretKeyButton'", Button.class);
    doNotUploadSecretKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(Utils.castParam(clicked, "doClick", 0, "onCLick", 0, Button.class));
      }
    });
    // The footnote view is only assigned to a field and gets no click listener.
    target.footnotesTextView = Utils.findRequiredViewAsType(source, R.id.footnotes, "field 'footnotesTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadSecretKeyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadSecretKeyButton = null;
    target.doNotUploadSecretKeyButton = null;
    target.footnotesTextView = null;

    // Listeners are removed through the saved views, because the fragment's button fields are
    // already null at this point.
    uploadSecretKeyView.setOnClickListener(null);
    uploadSecretKeyView = null;
    doNotUploadSecretKeyView.setOnClickListener(null);
    doNotUploadSecretKeyView = null;
  }
}
