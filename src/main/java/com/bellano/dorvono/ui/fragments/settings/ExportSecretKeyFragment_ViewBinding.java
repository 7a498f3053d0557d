/*
 * Binds the export screen's views to its fragment. The constructor looks up four TextViews and
 * stores them in the fragment's fields. It then finds six clickable views and sends each one's
 * clicks to the fragment's one onClick method, passing the clicked view so one method can serve
 * all six. Each clickable view is also kept in a field so unbind can detach its listener. unbind
 * clears everything once; a second call throws IllegalStateException because target has already
 * been set to null.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class ExportSecretKeyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is null once unbind has run, which is how a repeat
   * unbind is detected.
   */
  private ExportSecretKeyFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the five other view fields serve
   * the same purpose for their own views.
   */
  private View view2131362348;

  private View view2131362349;

  private View view2131362870;

  private View view2131362866;

  private View view2131362202;

  private View view2131362195;

  public ExportSecretKeyFragment_ViewBinding(final ExportSecretKeyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView; the quoted text names the field in that error.
    target.uploadDateTimeView = Utils.findRequiredViewAsType(source, R.id.uploadDateTime, "field 'uploadDateTimeView'", TextView.class);
    target.upload30DateTimeView = Utils.findRequiredViewAsType(source, R.id.upload30DateTime, "field 'upload30DateTimeView'", TextView.class);
    target.lastExportDateTimeView = Utils.findRequiredViewAsType(source, R.id.lastExportDateTime, "field 'lastExportDateTimeView'", TextView.class);
    target.exportLocation = Utils.findRequiredViewAsType(source, R.id.exportLocation, "field 'exportLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.learn_more, "method 'onClick'");
    view2131362348 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_more_button, "method 'onClick'");
    view2131362349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_to_sme_button, "method 'onClick'");
    view2131362870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_for_thrity_minutes_button, "method 'onClick'");
    view2131362866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_button, "method 'onClick'");
    view2131362202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.export_button, "method 'onClick'");
    view2131362195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be set to null before the rest runs, which marks the
    // binding as cleared.
    ExportSecretKeyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree.
    target.uploadDateTimeView = null;
    target.upload30DateTimeView = null;
    target.lastExportDateTimeView = null;
    target.exportLocation = null;

    // Removing each listener stops the view from holding an anonymous listener that captures the
    // fragment.
    view2131362348.setOnClickListener(null);
    view2131362348 = null;
    view2131362349.setOnClickListener(null);
    view2131362349 = null;
    view2131362870.setOnClickListener(null);
    view2131362870 = null;
    view2131362866.setOnClickListener(null);
    view2131362866 = null;
    view2131362202.setOnClickListener(null);
    view2131362202 = null;
    view2131362195.setOnClickListener(null);
    view2131362195 = null;
  }
}
