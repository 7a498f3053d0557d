/*
 * Injects a ManageSubscriptionFragment from seven providers. injectMembers sends the first five
 * through the static injectors of BaseFragment and AbstractInAppBillingFragment. It then sets
 * userApi and appSettings through this class's own injectors, using the two extra providers. The
 * constructor and create only store the providers; each get() is called at injection time, so a
 * value is shared only if its provider is scoped that way.
 */
package com.bellano.dorvono.ui.fragments.settings;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageSubscriptionFragment_MembersInjector implements MembersInjector<ManageSubscriptionFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  /**
   * A second provider of the same type, passed in separately by the caller; nothing here ties it
   * to userApiProvider.
   */
  private final Provider<UserApi> userApiProvider2;

  private final Provider<AppSettings> appSettingsProvider2;

  public ManageSubscriptionFragment_MembersInjector(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider, Provider<UserApi> userApiProvider2, Provider<AppSettings> appSettingsProvider2) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.userApiProvider2 = userApiProvider2;
    this.appSettingsProvider2 = appSettingsProvider2;
  }

  public static MembersInjector<ManageSubscriptionFragment> create(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider, Provider<UserApi> userApiProvider2, Provider<AppSettings> appSettingsProvider2) {
    return new ManageSubscriptionFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider, userApiProvider2, appSettingsProvider2);
  }

  @Override
  public void injectMembers(ManageSubscriptionFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    // These two run after the base-class injectors, so their values are what userApi and
    // appSettings hold once injection ends.
    injectUserApi(instance, userApiProvider2.get());
    injectAppSettings(instance, appSettingsProvider2.get());
  }

  /**
   * Sets the field directly, which works because this class is in the fragment's package.
   */
  public static void injectUserApi(ManageSubscriptionFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  /**
   * Same direct write as injectUserApi, for appSettings.
   */
  public static void injectAppSettings(ManageSubscriptionFragment instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
