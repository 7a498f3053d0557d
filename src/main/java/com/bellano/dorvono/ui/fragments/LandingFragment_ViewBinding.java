/*
 * Binds LandingFragment's view fields by looking up each id in the source view, and wires both
 * buttons to the fragment's onClick. unbind reverses all of it. The two button views are also kept
 * in this object's own fields, so their listeners can still be removed after the fragment's fields
 * have been nulled.
 */
package com.bellano.dorvono.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class LandingFragment_ViewBinding implements Unbinder {
  private LandingFragment target;

  /**
   * Kept apart from the target's fields because unbind nulls those before it detaches the
   * listeners.
   */
  private View logInButtonView;
  private View createAccountButtonView;

  @UiThread
  public LandingFragment_ViewBinding(final LandingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another type, naming
    // the quoted field in the message. findRequiredView does the same lookup without the type
    // check.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
    target.landingView = Utils.findRequiredViewAsType(source, R.id.landingView, "field 'landingView'", RelativeLayout.class);
    target.splashView = Utils.findRequiredViewAsType(source, R.id.splashView, "field 'splashView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.logInButton, "field 'logInButton' and method 'onClick'");
    target.logInButton = view;
    logInButtonView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before passing a click on to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.createAccountButton, "field 'createAccountButton' and method 'onClick'");
    target.createAccountButton = view;
    createAccountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.userConsentTextView = Utils.findRequiredViewAsType(source, R.id.userConsentTextView, "field 'userConsentTextView'", TextView.class);
    target.smeLogoView = Utils.findRequiredView(source, R.id.smeLogoView, "field 'smeLogoView'");
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImage = null;
    target.landingView = null;
    target.splashView = null;
    target.logInButton = null;
    target.createAccountButton = null;
    target.userConsentTextView = null;
    target.smeLogoView = null;
    target.progressBar = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the button
    // views no longer keep it reachable.
    logInButtonView.setOnClickListener(null);
    logInButtonView = null;
    createAccountButtonView.setOnClickListener(null);
    createAccountButtonView = null;
  }
}
