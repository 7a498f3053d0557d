/*
 * Connects an EmailViewerFragment to its inflated layout. The constructor finds each required view
 * in source by id, casts it to the field's type and stores it on the fragment. It also attaches
 * click listeners that forward delete, reply, flag and move taps to fragment methods. The
 * clickable views are kept here so unbind can detach their listeners, and unbind clears every
 * bound field and may run only once per binding.
 */
package com.bellano.dorvono.ui.fragments.mail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.views.emailviewer.MessageWebView;

public class EmailViewerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private EmailViewerFragment target;

  /**
   * Clickable views kept only so their listeners can be removed in unbind; the move button is held
   * here alone, as the fragment has no field for it.
   */
  private View view7f0a0127;

  private View view7f0a01aa;

  private View view7f0a02f5;

  private View view7f0a0260;

  public EmailViewerFragment_ViewBinding(final EmailViewerFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.messageWebView = Utils.findRequiredViewAsType(source, R.id.messageWebView, "field 'messageWebView'", MessageWebView.class);
    // A missing id throws at binding time, and the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onDeleteClicked'");
    target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", ImageView.class);
    view7f0a0127 = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables it after
    // a previous tap, so a quick double tap calls onDeleteClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replyButton, "field 'replyButton' and method 'showReplyMenu'");
    target.replyButton = Utils.castView(view, R.id.replyButton, "field 'replyButton'", ImageView.class);
    view7f0a02f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReplyMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.flagButton, "field 'flagButton' and method 'showFlagMenu'");
    target.flagButton = Utils.castView(view, R.id.flagButton, "field 'flagButton'", ImageView.class);
    view7f0a01aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFlagMenu();
      }
    });
    target.attachmentLayout = Utils.findRequiredViewAsType(source, R.id.attachments_view, "field 'attachmentLayout'", LinearLayout.class);
    // emailView and headerView are bound as plain View, so no type cast is checked for them.
    target.emailView = Utils.findRequiredView(source, R.id.viewLayout, "field 'emailView'");
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    view = Utils.findRequiredView(source, R.id.moveButton, "method 'moveEmailClicked'");
    view7f0a0260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveEmailClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmailViewerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.messageWebView = null;
    target.deleteButton = null;
    target.replyButton = null;
    target.flagButton = null;
    target.attachmentLayout = null;
    target.emailView = null;
    target.headerView = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping it reachable after unbind.
    view7f0a0127.setOnClickListener(null);
    view7f0a0127 = null;
    view7f0a02f5.setOnClickListener(null);
    view7f0a02f5 = null;
    view7f0a01aa.setOnClickListener(null);
    view7f0a01aa = null;
    view7f0a0260.setOnClickListener(null);
    view7f0a0260 = null;
  }
}
