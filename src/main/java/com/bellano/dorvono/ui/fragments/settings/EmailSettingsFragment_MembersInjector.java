/*
 * Fills the injectable fields of an EmailSettingsFragment from five providers. The three
 * dependencies it shares with other fragments (userUtil, appSettings and the scoped bus) go
 * through BaseFragment_MembersInjector's static helpers. The two API fields are assigned by the
 * static helpers here. The providers are held from construction and queried only when
 * injectMembers runs.
 */
package com.bellano.dorvono.ui.fragments.settings;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSettingsFragment_MembersInjector implements MembersInjector<EmailSettingsFragment> {
  /**
   * The providers are stored as passed and are not checked for null; one that is null fails only
   * when injectMembers calls get() on it.
   */
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  public EmailSettingsFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<UserApi> userApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.userApiProvider = userApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<EmailSettingsFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<UserApi> userApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider) {
    return new EmailSettingsFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, userApiProvider, emailSettingsApiProvider);
  }

  /**
   * Each provider's get() is called once per call, in the listed order, and base-class fields are
   * set before this class's two API fields. Injecting the same fragment twice asks every provider
   * again and overwrites all five fields.
   */
  @Override
  public void injectMembers(EmailSettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    injectUserApi(instance, userApiProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
  }

  /**
   * Public and static so a field can be set without a Provider. It writes the package-visible
   * field directly with no check, so passing null leaves userApi null.
   */
  public static void injectUserApi(EmailSettingsFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectEmailSettingsApi(EmailSettingsFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }
}
