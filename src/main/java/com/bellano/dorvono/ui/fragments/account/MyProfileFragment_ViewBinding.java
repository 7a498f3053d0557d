/*
 * Binds MyProfileFragment's views and click handlers to a layout after ProfileFragment_ViewBinding
 * has bound the inherited ones. The constructor looks up each view, stores it in a fragment field,
 * and for clickable views attaches a DebouncingOnClickListener that calls a fragment method,
 * keeping those views in this object's own fields. unbind undoes this: it clears the fragment
 * fields, detaches every listener it attached, then lets the parent clear its bindings. Several
 * views share a handler: three call manageSubscription and three call socialMediaButtonClicked.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.contacts.ProfileFragment_ViewBinding;

public class MyProfileFragment_ViewBinding extends ProfileFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind; setting it to null there marks the binding as cleared.
   */
  private MyProfileFragment target;

  /**
   * Each numbered field keeps one view that received a click listener, so unbind can remove
   * exactly that listener later.
   */
  private View view2131231124;

  private View view2131230754;

  private View view2131230756;

  private View view2131230757;

  private View view2131230759;

  private View view2131230760;

  private View view2131230750;

  private View view2131230751;

  private View view2131230753;

  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    // The parent binds first, so inherited fields and listeners exist before this class adds its
    // own.
    super(target, source);
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view has another type, so a layout change fails at bind time instead of leaving a
    // null field.
    target.primaryEmailViewGroup = Utils.findRequiredViewAsType(source, R.id.primary_email_viewgroup, "field 'primaryEmailViewGroup'", RelativeLayout.class);
    target.settingsHeaderTextView = Utils.findRequiredViewAsType(source, R.id.email_subscription_summary_header_textview, "field 'settingsHeaderTextView'", TextView.class);
    target.emailClientLogoImageView = Utils.findRequiredViewAsType(source, R.id.email_client_logo_imageview, "field 'emailClientLogoImageView'", ImageView.class);
    target.emailAuthenticationStatusImageView = Utils.findRequiredViewAsType(source, R.id.emailStatusView, "field 'emailAuthenticationStatusImageView'", ImageView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.subscription_status_textview, "field 'subscriptionStatusTextView' and method 'manageSubscription'");
    target.subscriptionStatusTextView = Utils.castView(view, R.id.subscription_status_textview, "field 'subscriptionStatusTextView'", TextView.class);
    view2131231124 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has already
    // handled, so a double tap calls manageSubscription once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageSubscription();
      }
    });
    // Tapping the expiration date runs the same handler as tapping the status text and the manage
    // button.
    view = Utils.findRequiredView(source, R.id.expiration_date_textview, "field 'expirationDateTextView' and method 'manageSubscription'");
    target.expirationDateTextView = Utils.castView(view, R.id.expiration_date_textview, "field 'expirationDateTextView'", TextView.class);
    view2131230754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageSubscription();
      }
    });
    target.otherEmailsViewGroup = Utils.findRequiredViewAsType(source, R.id.other_emails_viewgroup, "field 'otherEmailsViewGroup'", LinearLayout.class);
    target.otherEmailAccountsRecyclerView = Utils.findRequiredViewAsType(source, R.id.email_accounts_recyclerview, "field 'otherEmailAccountsRecyclerView'", RecyclerView.class);
    target.emailAddressView = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddressView'", TextView.class);
    target.emailSubscriptionSummaryViewGroup = Utils.findRequiredViewAsType(source, R.id.email_subscription_summary_viewgroup, "field 'emailSubscriptionSummaryViewGroup'", RelativeLayout.class);
    // This view is only a click target, so no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.add_email_button, "method 'addEmailAccount'");
    view2131230750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEmailAccount();
      }
    });
    // The help view is optional: plain findViewById may return null, so its listener, and the
    // later removal of that listener, exist only when the layout contains it.
    view = source.findViewById(R.id.socialNetworksHelp);
    if (view != null) {
      view2131230759 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Unlike the no-argument handlers, this one receives the clicked view.
          target.onSocialInfoClick(p0);
        }
      });
    }
    // The three social buttons share one handler that receives the clicked view, so the handler
    // must tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.facebookButton, "method 'socialMediaButtonClicked'");
    view2131230757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.socialMediaButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterButton, "method 'socialMediaButtonClicked'");
    view2131230760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.socialMediaButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedinButton, "method 'socialMediaButtonClicked'");
    view2131230756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.socialMediaButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_subscription_button, "method 'manageSubscription'");
    view2131230751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageSubscription();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_subscription_info_button, "method 'showManageSubscriptionInfo'");
    view2131230753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showManageSubscriptionInfo();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException; target is cleared before any other step, so
    // the check holds even if a later step throws.
    MyProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.primaryEmailViewGroup = null;
    target.settingsHeaderTextView = null;
    target.emailClientLogoImageView = null;
    target.emailAuthenticationStatusImageView = null;
    target.subscriptionStatusTextView = null;
    target.expirationDateTextView = null;
    target.otherEmailsViewGroup = null;
    target.otherEmailAccountsRecyclerView = null;
    target.emailAddressView = null;
    target.emailSubscriptionSummaryViewGroup = null;

    // Each stored view loses its listener and is then dropped, so this binding stops holding onto
    // the layout.
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131230754.setOnClickListener(null);
    view2131230754 = null;
    view2131230750.setOnClickListener(null);
    view2131230750 = null;
    // Mirrors the optional lookup in the constructor; without this check a layout lacking the help
    // view would throw NullPointerException here.
    if (view2131230759 != null) {
      view2131230759.setOnClickListener(null);
      view2131230759 = null;
    }
    view2131230757.setOnClickListener(null);
    view2131230757 = null;
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
    view2131230756.setOnClickListener(null);
    view2131230756 = null;
    view2131230751.setOnClickListener(null);
    view2131230751 = null;
    view2131230753.setOnClickListener(null);
    view2131230753 = null;

    // The parent unbinds last, reversing the constructor's order.
    super.unbind();
  }
}
