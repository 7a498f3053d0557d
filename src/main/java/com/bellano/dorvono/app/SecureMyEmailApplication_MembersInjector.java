/*
 * Copies three dependencies into the application's package-visible @Inject fields. injectMembers
 * asks each Provider for a value and passes it to the matching static setter, one setter per
 * field. The component built in getDaggerMainComponent calls inject on the application, and that
 * fills these fields. onCreate calls getDaggerMainComponent before loadCurrentEmailSettings, so
 * userUtil is set before it is read.
 */
package com.bellano.dorvono.app;

import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecureMyEmailApplication_MembersInjector implements MembersInjector<SecureMyEmailApplication> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public SecureMyEmailApplication_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.userUtilProvider = userUtilProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<SecureMyEmailApplication> create(
      Provider<UserUtil> userUtilProvider, Provider<EmailSettingsApi> emailSettingsApiProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new SecureMyEmailApplication_MembersInjector(userUtilProvider, emailSettingsApiProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(SecureMyEmailApplication instance) {
    // Each get() may create a new object or return a shared one, depending on the binding's scope;
    // the three fields are filled in this order.
    injectUserUtil(instance, userUtilProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * The static setters write one field directly without an injector instance, which works because
   * the fields are package-private and in the same package.
   */
  public static void injectUserUtil(SecureMyEmailApplication instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }

  public static void injectEmailSettingsApi(SecureMyEmailApplication instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }

  public static void injectAppSettings(SecureMyEmailApplication instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
