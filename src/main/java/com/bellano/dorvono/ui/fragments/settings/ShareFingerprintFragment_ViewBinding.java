/*
 * Binds ShareFingerprintFragment's six view fields and its "learn more" click handler to views in
 * the inflated layout, and undoes both in unbind. The constructor must run before those fields are
 * used, and after unbind the fields are null again.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.views.ExpandableContainer;
import com.bellano.dorvono.ui.views.ExpandableToggleView;

public class ShareFingerprintFragment_ViewBinding implements Unbinder {
  private ShareFingerprintFragment target;

  private View learnMoreButtonView;

  public ShareFingerprintFragment_ViewBinding(final ShareFingerprintFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id and checks the view's class, throwing an exception whose message
    // includes the quoted field name if the view is missing or of another type.
    target.fingerprintView = Utils.findRequiredViewAsType(source, R.id.fingerprint_view, "field 'fingerprintView'", TextView.class);
    target.keyContentView = Utils.findRequiredViewAsType(source, R.id.key_content, "field 'keyContentView'", TextView.class);
    target.keyIdStrView = Utils.findRequiredViewAsType(source, R.id.key_id_str, "field 'keyIdStrView'", TextView.class);
    target.toggleImageView = Utils.findRequiredViewAsType(source, R.id.toggle_image, "field 'toggleImageView'", ImageView.class);
    target.expandableContainer = Utils.findRequiredViewAsType(source, R.id.expandable_view, "field 'expandableContainer'", ExpandableContainer.class);
    target.expandableToggleView = Utils.findRequiredViewAsType(source, R.id.expandable_toggle_view, "field 'expandableToggleView'", ExpandableToggleView.class);
    view = Utils.findRequiredView(source, R.id.learn_more_button, "method 'showMore'");
    learnMoreButtonView = view;
    // Debouncing means that rapid taps open a single explanation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first while the fragment's fields are still
    // reachable for clearing; a second call finds null and throws.
    ShareFingerprintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fingerprintView = null;
    target.keyContentView = null;
    target.keyIdStrView = null;
    target.toggleImageView = null;
    target.expandableContainer = null;
    target.expandableToggleView = null;

    // The listener captures the fragment, so removing it lets the view no longer reach the
    // fragment through it.
    learnMoreButtonView.setOnClickListener(null);
    learnMoreButtonView = null;
  }
}
