/*
 * Fills a ChangePasswordFragment's injected fields from four providers. The constructor and create
 * only store the providers, so nothing is resolved until injectMembers runs. injectMembers first
 * sets the three fields that come from BaseFragment through BaseFragment_MembersInjector, then
 * sets userApi; each provider's get is called once per injection.
 */
package com.bellano.dorvono.ui.fragments.settings;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<UserApi> userApiProvider;

  public ChangePasswordFragment_MembersInjector(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider, Provider<UserApi> userApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider, Provider<UserApi> userApiProvider) {
    return
        new ChangePasswordFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, userApiProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // The base class fields are set before userApi, in the same order the providers are passed to
    // the constructor.
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    injectUserApi(instance, userApiProvider.get());
  }

  /**
   * Direct field assignment works because userApi is visible to classes in the fragment's package.
   */
  public static void injectUserApi(ChangePasswordFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
