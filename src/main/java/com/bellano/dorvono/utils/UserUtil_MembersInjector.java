/*
 * Dagger members injector for UserUtil: injectMembers takes one instance from each provider and
 * assigns it to the appSettings and scopedBus fields, while the static helpers let a component set
 * each field directly. It sits in UserUtil's package because those fields are package-private.
 */
package com.bellano.dorvono.utils;

import com.bellano.dorvono.eventbus.ScopedBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserUtil_MembersInjector implements MembersInjector<UserUtil> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  public UserUtil_MembersInjector(
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
  }

  public static MembersInjector<UserUtil> create(
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider) {
    return new UserUtil_MembersInjector(appSettingsProvider, scopedBusProvider);
  }

  /**
   * Both providers are asked on every call, so their scoping decides whether instances are shared
   * between UserUtil objects.
   */
  @Override
  public void injectMembers(UserUtil instance) {
    injectAppSettings(instance, appSettingsProvider.get());
    injectScopedBus(instance, scopedBusProvider.get());
  }

  public static void injectAppSettings(UserUtil instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectScopedBus(UserUtil instance, ScopedBus scopedBus) {
    instance.scopedBus = scopedBus;
  }
}
