/*
 * Connects SettingsFragment's five click handlers to views in its inflated layout and later
 * disconnects them. The constructor looks up each required view in source, keeps a reference to
 * it, and installs a DebouncingOnClickListener that calls the matching handler. unbind removes
 * those listeners and references and may be called only once.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and so also serves as the check that detects a second
   * unbind.
   */
  private SettingsFragment target;

  /**
   * Each view is kept so that unbind can remove its listener without searching the layout again.
   */
  private View accountSettingsView;

  private View notificationsSettingsView;

  private View securitySettingsView;

  private View emailSettingsView;

  private View advancedSettingsView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception whose message includes the quoted handler name if the layout lacks this
    // id, so a missing view is reported at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.account_settings, "method 'onAccountSettingsClick'");
    accountSettingsView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications_settings, "method 'onNotificationsSettingsClick'");
    notificationsSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationsSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.security_settings, "method 'onSecuritySettings'");
    securitySettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecuritySettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_settings, "method 'onEmailSettingsClick'");
    emailSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_settings, "method 'onAdvancedSettingsClick'");
    advancedSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvancedSettingsClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is cleared first, a second call throws here instead of working on views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // fragment reachable through its views.
    accountSettingsView.setOnClickListener(null);
    accountSettingsView = null;
    notificationsSettingsView.setOnClickListener(null);
    notificationsSettingsView = null;
    securitySettingsView.setOnClickListener(null);
    securitySettingsView = null;
    emailSettingsView.setOnClickListener(null);
    emailSettingsView = null;
    advancedSettingsView.setOnClickListener(null);
    advancedSettingsView = null;
  }
}
