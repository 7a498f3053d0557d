/*
 * Fills the injected fields of NavigationDrawerFragment from ten providers. It first calls
 * BaseFragment_MembersInjector's setters, then AbstractInAppBillingFragment_MembersInjector's,
 * then the five static setters defined here. UserApi, UserUtil and AppSettings each have two
 * providers: one feeds the other injector's setter and the numbered one feeds this class's setter.
 * Every injectMembers call asks each provider for a value again.
 */
package com.bellano.dorvono.ui.fragments;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  /**
   * Providers are stored in the order their values are injected. The numbered ones serve this
   * class's setters, and the unnumbered ones of the same type serve the other injectors.
   */
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserApi> userApiProvider2;

  private final Provider<EmailApi> emailApiProvider;

  private final Provider<UserUtil> userUtilProvider2;

  private final Provider<AppSettings> appSettingsProvider2;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  public NavigationDrawerFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserApi> userApiProvider2, Provider<EmailApi> emailApiProvider,
      Provider<UserUtil> userUtilProvider2, Provider<AppSettings> appSettingsProvider2,
      Provider<EmailSettingsApi> emailSettingsApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.userApiProvider2 = userApiProvider2;
    this.emailApiProvider = emailApiProvider;
    this.userUtilProvider2 = userUtilProvider2;
    this.appSettingsProvider2 = appSettingsProvider2;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
  }

  /**
   * Takes parameters in the same order as the constructor. Swapping two of one type, such as the
   * UserApi pair, still compiles but fills the wrong field.
   */
  public static MembersInjector<NavigationDrawerFragment> create(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserApi> userApiProvider2, Provider<EmailApi> emailApiProvider,
      Provider<UserUtil> userUtilProvider2, Provider<AppSettings> appSettingsProvider2,
      Provider<EmailSettingsApi> emailSettingsApiProvider) {
    return new NavigationDrawerFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider, userApiProvider2, emailApiProvider, userUtilProvider2, appSettingsProvider2, emailSettingsApiProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    // The other injectors' fields are set first, then the fragment's own, in the order of the
    // setter calls.
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    // From here on the setters are this class's own, fed by userApiProvider2, emailApiProvider and
    // the other numbered providers.
    injectUserApi(instance, userApiProvider2.get());
    injectEmailApi(instance, emailApiProvider.get());
    injectUserUtil(instance, userUtilProvider2.get());
    injectAppSettings(instance, appSettingsProvider2.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private; the value is stored as given, with
   * no null check.
   */
  public static void injectUserApi(NavigationDrawerFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectEmailApi(NavigationDrawerFragment instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }

  public static void injectUserUtil(NavigationDrawerFragment instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }

  public static void injectAppSettings(NavigationDrawerFragment instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectEmailSettingsApi(NavigationDrawerFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }
}
