/*
 * Fills a LoginFragment's injected fields from six javax.inject Providers, as Dagger's
 * MembersInjector contract asks. The constructor or create captures the providers once. Each
 * injectMembers call then asks every provider for a value and writes it into the fragment. It
 * starts with the three fields handled by BaseFragment_MembersInjector's setters, then sets
 * LoginFragment's own userApi, emailSettingsApi and emailApi through the static setters here.
 */
package com.bellano.dorvono.ui.fragments.account;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  private final Provider<EmailApi> emailApiProvider;

  public LoginFragment_MembersInjector(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider, Provider<UserApi> userApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<EmailApi> emailApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.userApiProvider = userApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
    this.emailApiProvider = emailApiProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider, Provider<UserApi> userApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<EmailApi> emailApiProvider) {
    return new LoginFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, userApiProvider, emailSettingsApiProvider, emailApiProvider);
  }

  /**
   * Provider.get() runs at every injection, so whether two fragments share a UserApi, AppSettings
   * and so on depends on how each provider's binding is scoped, not on this class.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    injectUserApi(instance, userApiProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
    injectEmailApi(instance, emailApiProvider.get());
  }

  /**
   * The static setters assign the fields directly with no null check, so they can also be called
   * on their own, the way this class calls BaseFragment_MembersInjector's setters, without a full
   * injectMembers pass.
   */
  public static void injectUserApi(LoginFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectEmailSettingsApi(LoginFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }

  public static void injectEmailApi(LoginFragment instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }
}
