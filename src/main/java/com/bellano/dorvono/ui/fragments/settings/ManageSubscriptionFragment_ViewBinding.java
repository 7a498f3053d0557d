/*
 * Wires the subscription screen's views into a ManageSubscriptionFragment and later detaches them.
 * The constructor looks up each view by id in the given root, casts it and stores it in a field of
 * the fragment. It attaches click listeners to four clickable views, which forward to the
 * fragment's onSubscribeButtonClicked or onPlanSelected. It keeps the target and those four views
 * so that unbind can null every fragment field and remove the listeners. unbind may run only once
 * per binding.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class ManageSubscriptionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ManageSubscriptionFragment target;

  /**
   * This and the next three fields hold only the views that got click listeners, so unbind can
   * still remove those listeners after it has nulled the fragment's own fields.
   */
  private View subscribeButtonView;

  private View monthlySubscribeButtonView;

  private View annualSubscribeButtonView;

  private View lifetimeSubscriptionCardView;

  /**
   * Every lookup runs here. findRequiredView throws if an id is missing from source, and castView
   * or findRequiredViewAsType throw if the view has another type, so a layout that lacks any of
   * these views fails now rather than later through a null field. The description strings only
   * feed those error messages.
   */
  public ManageSubscriptionFragment_ViewBinding(final ManageSubscriptionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_subscribe, "field 'subscribeButton' and method 'onSubscribeButtonClicked'");
    target.subscribeButton = Utils.castView(view, R.id.button_subscribe, "field 'subscribeButton'", Button.class);
    subscribeButtonView = view;
    // DebouncingOnClickListener instances share one enabled flag: a click turns it off and it is
    // turned back on by a message posted to the main thread. A second tap in between, on this or
    // any other debounced view, is dropped, so a fast double tap starts the subscribe flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubscribeButtonClicked();
      }
    });
    // Monthly, annual and lifetime all call the same onPlanSelected with the clicked view, so the
    // fragment has to tell the plans apart from that view argument.
    view = Utils.findRequiredView(source, R.id.button_subscription_monthly, "field 'monthlySubscribeButton' and method 'onPlanSelected'");
    target.monthlySubscribeButton = Utils.castView(view, R.id.button_subscription_monthly, "field 'monthlySubscribeButton'", Button.class);
    monthlySubscribeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlanSelected(clicked);
      }
    });
    // Views without listeners are found and cast in one call, since no raw View needs to be kept
    // for them.
    target.monthlySubscriptionTopImageButton = Utils.findRequiredViewAsType(source, R.id.imagebutton_subscription_monthly_top_icon, "field 'monthlySubscriptionTopImageButton'", ImageButton.class);
    target.monthlySubscriptionCostTextView = Utils.findRequiredViewAsType(source, R.id.textview_subscription_monthly_cost, "field 'monthlySubscriptionCostTextView'", TextView.class);
    target.monthlySubscriptionGroup = Utils.findRequiredViewAsType(source, R.id.group_subscription_monthly, "field 'monthlySubscriptionGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.button_subscription_annual, "field 'annualSubscribeButton' and method 'onPlanSelected'");
    target.annualSubscribeButton = Utils.castView(view, R.id.button_subscription_annual, "field 'annualSubscribeButton'", Button.class);
    annualSubscribeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlanSelected(clicked);
      }
    });
    target.annualSubscriptionTopImageButton = Utils.findRequiredViewAsType(source, R.id.imagebutton_subscription_annual_top_icon, "field 'annualSubscriptionTopImageButton'", ImageButton.class);
    target.annualSubscriptionTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_subscription_annual_title, "field 'annualSubscriptionTitleTextView'", TextView.class);
    target.annualSubscriptionCostTextView = Utils.findRequiredViewAsType(source, R.id.textview_subscription_annual_cost, "field 'annualSubscriptionCostTextView'", TextView.class);
    target.annualSubscriptionSecondaryCostTextView = Utils.findRequiredViewAsType(source, R.id.textview_subscription_annual_secondary_cost, "field 'annualSubscriptionSecondaryCostTextView'", TextView.class);
    target.subscriptionAnnualGroup = Utils.findRequiredViewAsType(source, R.id.group_subscription_annual, "field 'subscriptionAnnualGroup'", Group.class);
    target.lifetimeSubscriptionTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_subscription_lifetime_title, "field 'lifetimeSubscriptionTitleTextView'", TextView.class);
    target.lifetimeSubscriptionCostTextView = Utils.findRequiredViewAsType(source, R.id.textview_subscription_lifetime_cost, "field 'lifetimeSubscriptionCostTextView'", TextView.class);
    // The lifetime plan is clicked as a whole card rather than a button. It is stored as a
    // CardView on the fragment but kept as a plain View here for unbind.
    view = Utils.findRequiredView(source, R.id.card_view_subscription_lifetime, "field 'lifetimeSubscriptionCardView' and method 'onPlanSelected'");
    target.lifetimeSubscriptionCardView = Utils.castView(view, R.id.card_view_subscription_lifetime, "field 'lifetimeSubscriptionCardView'", CardView.class);
    lifetimeSubscriptionCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlanSelected(clicked);
      }
    });
    target.lifetimeSubscriptionTopImageButton = Utils.findRequiredViewAsType(source, R.id.imagebutton_subscription_lifetime_top_icon, "field 'lifetimeSubscriptionTopImageButton'", ImageButton.class);
    target.subscriptionLifetimeGroup = Utils.findRequiredViewAsType(source, R.id.group_subscription_lifetime, "field 'subscriptionLifetimeGroup'", Group.class);
    target.termsOfServiceAndPrivacyPolicyTextView = Utils.findRequiredViewAsType(source, R.id.textview_terms_of_service_and_privacy_policy, "field 'termsOfServiceAndPrivacyPolicyTextView'", TextView.class);
    target.subscriberStatusTextView = Utils.findRequiredViewAsType(source, R.id.textview_subscriber_status, "field 'subscriberStatusTextView'", TextView.class);
    target.promoWebView = Utils.findRequiredViewAsType(source, R.id.webview_promo, "field 'promoWebView'", WebView.class);
    target.lifetimePromoWebView = Utils.findRequiredViewAsType(source, R.id.webview_lifetime_promo, "field 'lifetimePromoWebView'", WebView.class);
    target.subscriptionOptionsGroup = Utils.findRequiredViewAsType(source, R.id.group_subscription_options, "field 'subscriptionOptionsGroup'", Group.class);
    target.promoGroup = Utils.findRequiredViewAsType(source, R.id.group_promo, "field 'promoGroup'", Group.class);
    target.subscriptionStatusGroup = Utils.findRequiredViewAsType(source, R.id.group_subscriber_status, "field 'subscriptionStatusGroup'", Group.class);
  }

  /**
   * Reads target and clears it before doing anything else, so calling unbind twice throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ManageSubscriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from holding the old views after its hierarchy
    // goes away. Fragment code that reads these fields after unbind must expect null.
    target.subscribeButton = null;
    target.monthlySubscribeButton = null;
    target.monthlySubscriptionTopImageButton = null;
    target.monthlySubscriptionCostTextView = null;
    target.monthlySubscriptionGroup = null;
    target.annualSubscribeButton = null;
    target.annualSubscriptionTopImageButton = null;
    target.annualSubscriptionTitleTextView = null;
    target.annualSubscriptionCostTextView = null;
    target.annualSubscriptionSecondaryCostTextView = null;
    target.subscriptionAnnualGroup = null;
    target.lifetimeSubscriptionTitleTextView = null;
    target.lifetimeSubscriptionCostTextView = null;
    target.lifetimeSubscriptionCardView = null;
    target.lifetimeSubscriptionTopImageButton = null;
    target.subscriptionLifetimeGroup = null;
    target.termsOfServiceAndPrivacyPolicyTextView = null;
    target.subscriberStatusTextView = null;
    target.promoWebView = null;
    target.lifetimePromoWebView = null;
    target.subscriptionOptionsGroup = null;
    target.promoGroup = null;
    target.subscriptionStatusGroup = null;

    // Each anonymous listener captures the fragment. Removing the listeners drops those references
    // from the views back to the fragment.
    subscribeButtonView.setOnClickListener(null);
    subscribeButtonView = null;
    monthlySubscribeButtonView.setOnClickListener(null);
    monthlySubscribeButtonView = null;
    annualSubscribeButtonView.setOnClickListener(null);
    annualSubscribeButtonView = null;
    lifetimeSubscriptionCardView.setOnClickListener(null);
    lifetimeSubscriptionCardView = null;
  }
}
