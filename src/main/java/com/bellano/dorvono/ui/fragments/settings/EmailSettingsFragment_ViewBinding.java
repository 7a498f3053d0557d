/*
 * Connects an EmailSettingsFragment to its inflated layout. The constructor looks up each required
 * view by id in the source view, casts it to the field's type and stores it on the fragment. It
 * also attaches debounced click listeners that forward taps to fragment methods. Views that carry
 * a listener are also kept in the view7f0a... fields so unbind can detach them. unbind clears
 * every fragment field and listener set here, and a second call throws IllegalStateException.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class EmailSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is what makes a repeated unbind
   * throw.
   */
  private EmailSettingsFragment target;

  /**
   * Each of these seven fields keeps a view that received a click listener, so unbind can remove
   * it. They are kept even for the three views that have no field on the fragment.
   */
  private View view7f0a00e1;

  private View view7f0a018e;

  private View view7f0a0156;

  private View view7f0a0385;

  private View view7f0a024a;

  private View view7f0a006f;

  private View view7f0a0169;

  public EmailSettingsFragment_ViewBinding(final EmailSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // type. The quoted text names the field for that error message.
    target.primaryEmailViewGroup = Utils.findRequiredViewAsType(source, R.id.primary_email_viewgroup, "field 'primaryEmailViewGroup'", RelativeLayout.class);
    target.settingsHeaderTextView = Utils.findRequiredViewAsType(source, R.id.email_subscription_summary_header_textview, "field 'settingsHeaderTextView'", TextView.class);
    target.emailClientLogoImageView = Utils.findRequiredViewAsType(source, R.id.email_client_logo_imageview, "field 'emailClientLogoImageView'", ImageView.class);
    target.emailAuthenticationStatusImageView = Utils.findRequiredViewAsType(source, R.id.emailStatusView, "field 'emailAuthenticationStatusImageView'", ImageView.class);
    target.emailAddressView = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddressView'", TextView.class);
    target.pendingEmailsView = Utils.findRequiredViewAsType(source, R.id.pendingEmailsView, "field 'pendingEmailsView'", ViewGroup.class);
    target.checkForNewEmailView = Utils.findRequiredViewAsType(source, R.id.check_for_new_email_view, "field 'checkForNewEmailView'", LinearLayout.class);
    // Views that both fill a field and take a click are found untyped first and then cast, so the
    // same reference can be stored for listener removal.
    view = Utils.findRequiredView(source, R.id.change_primary_email_button, "field 'changePrimaryButton' and method 'changePrimaryEmail'");
    target.changePrimaryButton = Utils.castView(view, R.id.change_primary_email_button, "field 'changePrimaryButton'", Button.class);
    view7f0a00e1 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call changePrimaryEmail twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePrimaryEmail();
      }
    });
    // Three views route to manageSubscription: this status text, the expiration date text and the
    // manage button. A tap on any of them has the same effect.
    view = Utils.findRequiredView(source, R.id.subscription_status_textview, "field 'subscriptionStatusTextView' and method 'manageSubscription'");
    target.subscriptionStatusTextView = Utils.castView(view, R.id.subscription_status_textview, "field 'subscriptionStatusTextView'", TextView.class);
    view7f0a0385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageSubscription();
      }
    });
    view = Utils.findRequiredView(source, R.id.expiration_date_textview, "field 'expirationDateTextView' and method 'manageSubscription'");
    target.expirationDateTextView = Utils.castView(view, R.id.expiration_date_textview, "field 'expirationDateTextView'", TextView.class);
    view7f0a018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageSubscription();
      }
    });
    target.otherEmailsViewGroup = Utils.findRequiredViewAsType(source, R.id.other_emails_viewgroup, "field 'otherEmailsViewGroup'", LinearLayout.class);
    target.otherEmailAccountsRecyclerView = Utils.findRequiredViewAsType(source, R.id.email_accounts_recyclerview, "field 'otherEmailAccountsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.manage_subscription_button, "field 'manageSubscriptionButton' and method 'manageSubscription'");
    target.manageSubscriptionButton = Utils.castView(view, R.id.manage_subscription_button, "field 'manageSubscriptionButton'", Button.class);
    view7f0a024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageSubscription();
      }
    });
    // This view and the next two are found only for their click handlers; the fragment gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.edit_signature_view, "method 'onEditSignature'");
    view7f0a0156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditSignature();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_email_button, "method 'onAddEmail'");
    view7f0a006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_subscription_info_button, "method 'showManageSubscriptionInfo'");
    view7f0a0169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showManageSubscriptionInfo();
      }
    });
  }

  /**
   * The target is cleared before anything else, so once this passes the guard any further call
   * throws.
   */
  @Override
  public void unbind() {
    EmailSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old layout. Fragment code
    // that touches them after unbind sees null.
    target.primaryEmailViewGroup = null;
    target.settingsHeaderTextView = null;
    target.emailClientLogoImageView = null;
    target.emailAuthenticationStatusImageView = null;
    target.emailAddressView = null;
    target.pendingEmailsView = null;
    target.checkForNewEmailView = null;
    target.changePrimaryButton = null;
    target.subscriptionStatusTextView = null;
    target.expirationDateTextView = null;
    target.otherEmailsViewGroup = null;
    target.otherEmailAccountsRecyclerView = null;
    target.manageSubscriptionButton = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // anonymous listener, which captures target.
    view7f0a00e1.setOnClickListener(null);
    view7f0a00e1 = null;
    view7f0a0385.setOnClickListener(null);
    view7f0a0385 = null;
    view7f0a018e.setOnClickListener(null);
    view7f0a018e = null;
    view7f0a024a.setOnClickListener(null);
    view7f0a024a = null;
    view7f0a0156.setOnClickListener(null);
    view7f0a0156 = null;
    view7f0a006f.setOnClickListener(null);
    view7f0a006f = null;
    view7f0a0169.setOnClickListener(null);
    view7f0a0169 = null;
  }
}
