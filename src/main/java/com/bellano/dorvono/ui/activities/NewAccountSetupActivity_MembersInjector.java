/*
 * Fills NewAccountSetupActivity's two injected fields. injectMembers takes one AppSettings and one
 * UserUtil from their providers and writes them into the activity's package-visible fields. The
 * static inject methods set a single field directly from a value the caller supplies.
 */
package com.bellano.dorvono.ui.activities;

import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAccountSetupActivity_MembersInjector
    implements MembersInjector<NewAccountSetupActivity> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<UserUtil> userUtilProvider;

  public NewAccountSetupActivity_MembersInjector(
      Provider<AppSettings> appSettingsProvider, Provider<UserUtil> userUtilProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.userUtilProvider = userUtilProvider;
  }

  public static MembersInjector<NewAccountSetupActivity> create(
      Provider<AppSettings> appSettingsProvider, Provider<UserUtil> userUtilProvider) {
    return new NewAccountSetupActivity_MembersInjector(appSettingsProvider, userUtilProvider);
  }

  @Override
  public void injectMembers(NewAccountSetupActivity instance) {
    // Each call asks the providers again. Whether the same instance comes back depends on how the
    // providers are scoped.
    injectAppSettings(instance, appSettingsProvider.get());
    injectUserUtil(instance, userUtilProvider.get());
  }

  public static void injectAppSettings(NewAccountSetupActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectUserUtil(NewAccountSetupActivity instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }
}
