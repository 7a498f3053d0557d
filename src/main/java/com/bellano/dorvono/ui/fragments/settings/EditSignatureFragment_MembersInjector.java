/*
 * Fills the dependencies of EditSignatureFragment. injectMembers first sets the three members
 * belonging to BaseFragment through that class's injector, then the fragment's own userApi. Each
 * value comes from a separate get() on its provider, so whether instances are shared depends on
 * how those providers are scoped.
 */
package com.bellano.dorvono.ui.fragments.settings;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSignatureFragment_MembersInjector implements MembersInjector<EditSignatureFragment> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  /**
   * Parameters come in injection order, base-class dependencies first, which differs from the
   * field declaration order; create passes them through unchanged.
   */
  public EditSignatureFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<UserApi> userApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<EditSignatureFragment> create(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<UserApi> userApiProvider) {
    return new EditSignatureFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, userApiProvider);
  }

  @Override
  public void injectMembers(EditSignatureFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    injectUserApi(instance, userApiProvider.get());
  }

  /**
   * Static and writing the package-visible field directly, so it can be used without an injector
   * instance.
   */
  public static void injectUserApi(EditSignatureFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
