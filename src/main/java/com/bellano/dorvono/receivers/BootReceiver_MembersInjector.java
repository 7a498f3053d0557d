/*
 * Sets the AppSettings field of a BootReceiver from a provider. Each injectMembers call asks the
 * provider for a value again, so whether the same instance is shared depends on that provider.
 */
package com.bellano.dorvono.receivers;

import com.bellano.dorvono.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<AppSettings> appSettingsProvider;

  public BootReceiver_MembersInjector(Provider<AppSettings> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<BootReceiver> create(Provider<AppSettings> appSettingsProvider) {
    return new BootReceiver_MembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * The setter is static, so callers can set the field without holding an injector instance. It
   * writes the field directly, which works because the field is protected and this class is in the
   * same package.
   */
  public static void injectAppSettings(BootReceiver instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
