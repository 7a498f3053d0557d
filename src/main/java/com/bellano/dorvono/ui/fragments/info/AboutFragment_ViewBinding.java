/*
 * Connects the about layout to AboutFragment. The constructor looks up the version label and eight
 * buttons in the inflated view, stores the label in the fragment, and gives each button a click
 * listener that calls the matching fragment handler. Each button is also kept in a field so unbind
 * can later detach its listener. The constructor has to run after the layout is inflated, and
 * unbind may run only once per binding.
 */
package com.bellano.dorvono.ui.fragments.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View smeButton;

  private View witopiaButton;

  private View facebookButton;

  private View twitterButton;

  private View suggestionButton;

  private View rateUsButton;

  private View termsButton;

  private View privacyButton;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so a broken layout fails at bind time instead of leaving a null field.
    target.versionView = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.smeButton, "method 'secureMyEmailClicked'");
    smeButton = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secureMyEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.witopiaButton, "method 'witopiaClicked'");
    witopiaButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.witopiaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebookButton, "method 'ourFacebookClicked'");
    facebookButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ourFacebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterButton, "method 'ourTwitterClicked'");
    twitterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ourTwitterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestionButton, "method 'composeSuggestionEmail'");
    suggestionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.composeSuggestionEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_us_button, "method 'rateUsClicked'");
    rateUsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateUsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.termsButton, "method 'tosClicked'");
    termsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tosClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyButton, "method 'privacyPolicyClicked'");
    privacyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // The target is checked on entry and cleared before anything else, so a second unbind throws
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionView = null;

    // Removing each listener drops the anonymous class that captures the fragment, so a button
    // that outlives the fragment no longer keeps it reachable.
    smeButton.setOnClickListener(null);
    smeButton = null;
    witopiaButton.setOnClickListener(null);
    witopiaButton = null;
    facebookButton.setOnClickListener(null);
    facebookButton = null;
    twitterButton.setOnClickListener(null);
    twitterButton = null;
    suggestionButton.setOnClickListener(null);
    suggestionButton = null;
    rateUsButton.setOnClickListener(null);
    rateUsButton = null;
    termsButton.setOnClickListener(null);
    termsButton = null;
    privacyButton.setOnClickListener(null);
    privacyButton = null;
  }
}
