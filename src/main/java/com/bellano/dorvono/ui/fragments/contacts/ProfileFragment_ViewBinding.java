/*
 * Binds a ProfileFragment's view fields and click handlers to a view tree and undoes that binding
 * on request, as a ButterKnife Unbinder. The constructor looks up twenty-six fields by resource id
 * and attaches debounced listeners to three views; those listeners call into the fragment. It
 * keeps the fragment and the three clicked views so that unbind can later null every field and
 * detach every listener. Only one unbind is allowed.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null here is how a second unbind is
   * detected.
   */
  private ProfileFragment target;

  /**
   * The three clicked views are kept only so unbind can remove their listeners;
   * socialNetworksHeaderView stays null when the layout has no such view.
   */
  private View trustLevelHeaderView;

  private View socialNetworksHeaderView;

  private View inviteToSmeButtonView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException when the id is missing or the view is
    // of another type. The message names the field given in the string argument, so a layout
    // change breaks binding at once instead of leaving a null field.
    target.trustLevelText = Utils.findRequiredViewAsType(source, R.id.trustLevelText, "field 'trustLevelText'", TextView.class);
    target.trustLevelImage = Utils.findRequiredViewAsType(source, R.id.trustLevelImage, "field 'trustLevelImage'", ImageView.class);
    target.identityNotVerified = Utils.findRequiredViewAsType(source, R.id.identityNotVerified, "field 'identityNotVerified'", TextView.class);
    target.socialNetworksLayout = Utils.findRequiredViewAsType(source, R.id.socialNetworksLayout, "field 'socialNetworksLayout'", LinearLayout.class);
    target.socialSharingLabel = Utils.findRequiredViewAsType(source, R.id.socialSharingLabel, "field 'socialSharingLabel'", TextView.class);
    target.fingerprintView = Utils.findRequiredViewAsType(source, R.id.fingerprint_view, "field 'fingerprintView'", TextView.class);
    target.upgradeTrustButton = Utils.findRequiredViewAsType(source, R.id.upgradeTrustButton, "field 'upgradeTrustButton'", Button.class);
    target.nonSmeLayout = Utils.findRequiredViewAsType(source, R.id.non_sme, "field 'nonSmeLayout'", LinearLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", LinearLayout.class);
    target.facebookButton = Utils.findRequiredViewAsType(source, R.id.facebookButton, "field 'facebookButton'", ImageView.class);
    target.twitterButton = Utils.findRequiredViewAsType(source, R.id.twitterButton, "field 'twitterButton'", ImageView.class);
    target.linkedinButton = Utils.findRequiredViewAsType(source, R.id.linkedinButton, "field 'linkedinButton'", ImageView.class);
    target.facebookVerifiedText = Utils.findRequiredViewAsType(source, R.id.facebookVerifiedText, "field 'facebookVerifiedText'", TextView.class);
    target.twitterVerifiedText = Utils.findRequiredViewAsType(source, R.id.twitterVerifiedText, "field 'twitterVerifiedText'", TextView.class);
    target.linkedInVerifiedText = Utils.findRequiredViewAsType(source, R.id.linkedInVerifiedText, "field 'linkedInVerifiedText'", TextView.class);
    // addEmailView is fetched as a plain View, so any view type under add_email_button is
    // accepted.
    target.addEmailView = Utils.findRequiredView(source, R.id.add_email_button, "field 'addEmailView'");
    target.changePrimaryButton = Utils.findRequiredViewAsType(source, R.id.change_primary_email_button, "field 'changePrimaryButton'", Button.class);
    target.contactEmailAccountsLayout = Utils.findRequiredViewAsType(source, R.id.contact_email_accounts_layout, "field 'contactEmailAccountsLayout'", RelativeLayout.class);
    target.selfEmailAccountsLayout = Utils.findRequiredViewAsType(source, R.id.self_email_accounts_layout, "field 'selfEmailAccountsLayout'", RelativeLayout.class);
    target.mutualContactsContainer = Utils.findRequiredViewAsType(source, R.id.mutualContactsContainer, "field 'mutualContactsContainer'", LinearLayout.class);
    target.mutualContactsTextView = Utils.findRequiredViewAsType(source, R.id.mutualContactsTitle, "field 'mutualContactsTextView'", TextView.class);
    target.mutualContactsViewAllButton = Utils.findRequiredViewAsType(source, R.id.mutualContactsViewAllButton, "field 'mutualContactsViewAllButton'", Button.class);
    target.mutualContactsLayout = Utils.findRequiredViewAsType(source, R.id.mutualContactsLayout, "field 'mutualContactsLayout'", LinearLayout.class);
    target.trustedLayout = Utils.findRequiredViewAsType(source, R.id.trustedLayout, "field 'trustedLayout'", LinearLayout.class);
    target.fingerprintLayout = Utils.findRequiredViewAsType(source, R.id.fingerprint_layout, "field 'fingerprintLayout'", RelativeLayout.class);
    target.upgradeTrustView = Utils.findRequiredViewAsType(source, R.id.upgrade_trust_view, "field 'upgradeTrustView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.trustLevelHeader, "method 'showTrustLevelInfo'");
    trustLevelHeaderView = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession after one has been
    // handled. The listener captures the final target, so it holds the fragment for as long as the
    // view keeps the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTrustLevelInfo();
      }
    });
    // socialNetworksHeader is optional: findViewById returns null when the layout lacks it, and
    // then no listener is set and the field stays null, whereas the other two clickable ids are
    // required.
    view = source.findViewById(R.id.socialNetworksHeader);
    if (view != null) {
      socialNetworksHeaderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSocialInfoClick(p0);
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.invite_to_sme_button, "method 'inviteToSme'");
    inviteToSmeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteToSme();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else means any later call, even after a failure further
    // down, takes the exception path.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trustLevelText = null;
    target.trustLevelImage = null;
    target.identityNotVerified = null;
    target.socialNetworksLayout = null;
    target.socialSharingLabel = null;
    target.fingerprintView = null;
    target.upgradeTrustButton = null;
    target.nonSmeLayout = null;
    target.emailLayout = null;
    target.facebookButton = null;
    target.twitterButton = null;
    target.linkedinButton = null;
    target.facebookVerifiedText = null;
    target.twitterVerifiedText = null;
    target.linkedInVerifiedText = null;
    target.addEmailView = null;
    target.changePrimaryButton = null;
    target.contactEmailAccountsLayout = null;
    target.selfEmailAccountsLayout = null;
    target.mutualContactsContainer = null;
    target.mutualContactsTextView = null;
    target.mutualContactsViewAllButton = null;
    target.mutualContactsLayout = null;
    target.trustedLayout = null;
    target.fingerprintLayout = null;
    target.upgradeTrustView = null;

    // Removing the listeners drops their captured reference to the fragment, so views that outlive
    // the binding no longer keep it reachable. The social header is touched only if it was found
    // at bind time.
    trustLevelHeaderView.setOnClickListener(null);
    trustLevelHeaderView = null;
    if (socialNetworksHeaderView != null) {
      socialNetworksHeaderView.setOnClickListener(null);
      socialNetworksHeaderView = null;
    }
    inviteToSmeButtonView.setOnClickListener(null);
    inviteToSmeButtonView = null;
  }
}
