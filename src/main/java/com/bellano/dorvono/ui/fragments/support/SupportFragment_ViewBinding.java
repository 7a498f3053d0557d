/*
 * Wires both support entries to SupportFragment.onItemClick through debouncing click listeners.
 * Each view is kept in a field so unbind can detach the listeners and drop the references. Both
 * listeners pass the clicked view along, which is how onItemClick tells them apart.
 */
package com.bellano.dorvono.ui.fragments.support;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class SupportFragment_ViewBinding implements Unbinder {
  private SupportFragment target;

  private View view2131362699;

  private View view2131362158;

  @UiThread
  public SupportFragment_ViewBinding(SupportFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.support_website_textview, "method 'onItemClick'");
    view2131362699 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_support_textview, "method 'onItemClick'");
    view2131362158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners breaks their reference back to the captured fragment.
    view2131362699.setOnClickListener(null);
    view2131362699 = null;
    view2131362158.setOnClickListener(null);
    view2131362158 = null;
  }
}
