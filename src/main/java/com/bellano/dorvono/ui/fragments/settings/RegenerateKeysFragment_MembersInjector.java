/*
 * Fills the dependency fields of a RegenerateKeysFragment from five providers held since
 * construction. Each injectMembers call asks every provider for a value and writes it into the
 * fragment. It starts with the base-fragment fields (user utility, settings, scoped bus), then the
 * generate-key parent's user API, and ends with the fragment's own userApi field. Two separate
 * UserApi providers are kept: one feeds the parent's injector and the other feeds injectUserApi,
 * so the two fields can receive different bindings.
 */
package com.bellano.dorvono.ui.fragments.settings;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.account.AbstractGenerateKeyFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegenerateKeysFragment_MembersInjector implements MembersInjector<RegenerateKeysFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<UserApi> userApiProvider;

  /**
   * Supplies this fragment's own userApi field, kept apart from userApiProvider, which feeds the
   * parent injector.
   */
  private final Provider<UserApi> regenerateUserApiProvider;

  public RegenerateKeysFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<UserApi> userApiProvider, Provider<UserApi> regenerateUserApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.userApiProvider = userApiProvider;
    this.regenerateUserApiProvider = regenerateUserApiProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the general MembersInjector
   * type; the arguments must keep the constructor's order.
   */
  public static MembersInjector<RegenerateKeysFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<UserApi> userApiProvider,
      Provider<UserApi> regenerateUserApiProvider) {
    return new RegenerateKeysFragment_MembersInjector(
        userUtilProvider,
        appSettingsProvider,
        scopedBusProvider,
        userApiProvider,
        regenerateUserApiProvider);
  }

  /**
   * Calls get() on each provider once per call, so each binding's scope decides whether fragments
   * share an instance. Parent fields are written before this fragment's own field.
   */
  @Override
  public void injectMembers(RegenerateKeysFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractGenerateKeyFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    injectUserApi(instance, regenerateUserApiProvider.get());
  }

  /**
   * Assigns the field directly, which works because this injector sits in the fragment's package;
   * it is static so other injectors can reuse it.
   */
  public static void injectUserApi(RegenerateKeysFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
