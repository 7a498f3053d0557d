/*
 * Connects six clickable views in the account settings layout to AccountSettingsFragment. Five of
 * them pass the tapped view to onClick, which picks its action from the view's id. The
 * manage_subscription view calls manageSubscription with no argument. Every listener is a
 * DebouncingOnClickListener, which ignores repeated taps in quick succession. The constructor
 * keeps each view in a field so that unbind can later remove the listeners and drop the views and
 * the fragment.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

@SuppressWarnings("WeakerAccess")
public class AccountSettingsFragment_ViewBinding implements Unbinder {
  private AccountSettingsFragment target;

  private View view2131362876;

  private View view2131362703;

  private View view2131362015;

  private View view2131362375;

  private View view2131362016;

  private View view2131362377;

  /**
   * findRequiredView throws if an id is absent from source, so the layout must contain all six
   * ids. The text argument names the method the view was meant to call, for use in that error.
   */
  public AccountSettingsFragment_ViewBinding(final AccountSettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_on_other_device, "method 'onClick'");
    view2131362876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sync_device, "method 'onClick'");
    view2131362703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_passphrase, "method 'onClick'");
    view2131362015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_account, "method 'onClick'");
    view2131362375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onClick'");
    view2131362016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_subscription, "method 'manageSubscription'");
    view2131362377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageSubscription();
      }
    });
  }

  /**
   * Can run only once: target is cleared first, so a second call throws IllegalStateException.
   * Each stored view gets a null listener, so it no longer holds a reference to the fragment.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362876.setOnClickListener(null);
    view2131362876 = null;
    view2131362703.setOnClickListener(null);
    view2131362703 = null;
    view2131362015.setOnClickListener(null);
    view2131362015 = null;
    view2131362375.setOnClickListener(null);
    view2131362375 = null;
    view2131362016.setOnClickListener(null);
    view2131362016 = null;
    view2131362377.setOnClickListener(null);
    view2131362377 = null;
  }
}
