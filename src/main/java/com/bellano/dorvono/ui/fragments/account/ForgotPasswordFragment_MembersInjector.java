/*
 * Fills a ForgotPasswordFragment's injected fields from four providers. Three of the fields belong
 * to BaseFragment and are set through that injector's static methods; the fourth, the user API, is
 * set here. injectMembers asks each provider for a value when it is called, so it has to run
 * before the fragment uses any of these fields. The static injectUserApi sets only that one field.
 */
package com.bellano.dorvono.ui.fragments.account;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<UserApi> userApiProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<UserApi> userApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<UserApi> userApiProvider) {
    return new ForgotPasswordFragment_MembersInjector(
        userUtilProvider, appSettingsProvider, scopedBusProvider, userApiProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // Base-class fields go first, in the order user util, app settings, bus, and then the subclass
    // field; no setter here reads a value set by another.
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    injectUserApi(instance, userApiProvider.get());
  }

  public static void injectUserApi(ForgotPasswordFragment instance, UserApi userApi) {
    // This direct write works because the injector shares the fragment's package and userApi has
    // package access.
    instance.userApi = userApi;
  }
}
