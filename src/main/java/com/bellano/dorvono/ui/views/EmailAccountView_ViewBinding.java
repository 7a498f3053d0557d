/*
 * Binds the three child views of EmailAccountView to its fields and nulls them again on unbind.
 * The one-argument constructor uses the view itself as the lookup root, which matches
 * ButterKnife.bind(this) in EmailAccountView. Each lookup fails if the id is missing. The first
 * two lookups also fail if the view has the wrong type.
 */
package com.bellano.dorvono.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class EmailAccountView_ViewBinding implements Unbinder {
  private EmailAccountView target;

  @UiThread
  public EmailAccountView_ViewBinding(EmailAccountView target) {
    this(target, target);
  }

  @UiThread
  public EmailAccountView_ViewBinding(EmailAccountView target, View source) {
    this.target = target;

    target.emailView = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailView'", TextView.class);
    target.emailStatusView = Utils.findRequiredViewAsType(source, R.id.emailStatusView, "field 'emailStatusView'", ImageView.class);
    target.bottomBorderView = Utils.findRequiredView(source, R.id.bottom_border, "field 'bottomBorderView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailAccountView target = this.target;
    // Because target is nulled below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailView = null;
    target.emailStatusView = null;
    target.bottomBorderView = null;
  }
}
