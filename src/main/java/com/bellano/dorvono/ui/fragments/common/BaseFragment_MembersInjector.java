/*
 * Fills BaseFragment's three injected fields from Dagger Providers. injectMembers takes one value
 * from each provider, in the order userUtil, appSettings, scopedBus, and assigns it through the
 * static setters. Those setters are public so that injectors for subclasses, such as
 * QueryFragment_MembersInjector, can reuse them for inherited fields. Direct field assignment
 * works because the injector is in the same package as the fields it writes.
 */
package com.bellano.dorvono.ui.fragments.common;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  public BaseFragment_MembersInjector(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider) {
    return new BaseFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Provider.get is called on each injection, so whether instances are shared depends on the
    // scope of each binding.
    injectUserUtil(instance, userUtilProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectScopedBus(instance, scopedBusProvider.get());
  }

  public static void injectUserUtil(BaseFragment instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }

  public static void injectAppSettings(BaseFragment instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectScopedBus(BaseFragment instance, ScopedBus scopedBus) {
    instance.scopedBus = scopedBus;
  }
}
