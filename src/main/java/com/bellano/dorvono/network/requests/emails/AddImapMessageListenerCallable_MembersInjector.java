/*
 * Fills the five @Inject fields of AddImapMessageListenerCallable from javax.inject Providers, as
 * a dagger.MembersInjector. create() builds an injector from the providers. injectMembers() calls
 * get() on each provider at injection time and writes emailApi, appSettings, userUtil,
 * emailSettingsApi and userApi in that order. The static inject methods assign the fields
 * directly, which the protected fields allow because both classes share a package.
 */
package com.bellano.dorvono.network.requests.emails;

import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddImapMessageListenerCallable_MembersInjector implements MembersInjector<AddImapMessageListenerCallable> {
  private final Provider<EmailApi> emailApiProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<UserUtil> userUtilProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  private final Provider<UserApi> userApiProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers() runs.
   */
  public AddImapMessageListenerCallable_MembersInjector(Provider<EmailApi> emailApiProvider,
      Provider<AppSettings> appSettingsProvider, Provider<UserUtil> userUtilProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<UserApi> userApiProvider) {  
    this.emailApiProvider = emailApiProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.userUtilProvider = userUtilProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<AddImapMessageListenerCallable> create(
      Provider<EmailApi> emailApiProvider, Provider<AppSettings> appSettingsProvider,
      Provider<UserUtil> userUtilProvider, Provider<EmailSettingsApi> emailSettingsApiProvider,
      Provider<UserApi> userApiProvider) {  
      return new AddImapMessageListenerCallable_MembersInjector(emailApiProvider, appSettingsProvider, userUtilProvider, emailSettingsApiProvider, userApiProvider);
  }

  @Override
  public void injectMembers(AddImapMessageListenerCallable instance) {  
    injectEmailApi(instance, emailApiProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectUserUtil(instance, userUtilProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
    injectUserApi(instance, userApiProvider.get());
  }

  /**
   * Each static setter can fill one field alone and writes the value exactly as given, including
   * null.
   */
  public static void injectEmailApi(AddImapMessageListenerCallable instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }

  public static void injectAppSettings(AddImapMessageListenerCallable instance,
      AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectUserUtil(AddImapMessageListenerCallable instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }

  public static void injectEmailSettingsApi(AddImapMessageListenerCallable instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }

  public static void injectUserApi(AddImapMessageListenerCallable instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
