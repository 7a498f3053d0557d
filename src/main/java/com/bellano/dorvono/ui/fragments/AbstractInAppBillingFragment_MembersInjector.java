/*
 * Dagger MembersInjector that fills the fields of AbstractInAppBillingFragment marked @Inject.
 * injectMembers first sets the three BaseFragment fields through BaseFragment_MembersInjector,
 * then this class's inAppBillingApi and userApi. Each call takes one get() from each provider, so
 * the providers decide whether values are shared or new.
 */
package com.bellano.dorvono.ui.fragments;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractInAppBillingFragment_MembersInjector
    implements MembersInjector<AbstractInAppBillingFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  public AbstractInAppBillingFragment_MembersInjector(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
  }

  /**
   * Static factory; it does the same as the constructor, with the providers in the same order.
   */
  public static MembersInjector<AbstractInAppBillingFragment> create(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider) {
    return new AbstractInAppBillingFragment_MembersInjector(
        userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider);
  }

  @Override
  public void injectMembers(AbstractInAppBillingFragment instance) {
    // Superclass fields are injected before the fields this class declares.
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    injectUserApi(instance, userApiProvider.get());
  }

  /**
   * Public and static, like the BaseFragment_MembersInjector setters used above, so the field can
   * be set without an injector instance.
   */
  public static void injectInAppBillingApi(
      AbstractInAppBillingFragment instance, InAppBillingApi inAppBillingApi) {
    instance.inAppBillingApi = inAppBillingApi;
  }

  public static void injectUserApi(AbstractInAppBillingFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
