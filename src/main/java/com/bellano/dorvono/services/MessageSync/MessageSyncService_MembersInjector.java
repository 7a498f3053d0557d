/*
 * Fills the three @Inject fields of a MessageSyncService from Dagger providers. injectMembers
 * takes one value from each provider on every call and assigns it straight to the field. This
 * class has to stay in the service's package to reach those protected fields. The static inject
 * methods set one field each and can be called on their own.
 */
package com.bellano.dorvono.services.MessageSync;

import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSyncService_MembersInjector implements MembersInjector<MessageSyncService> {
  private final Provider<EmailApi> emailApiProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<UserUtil> userUtilProvider;

  public MessageSyncService_MembersInjector(Provider<EmailApi> emailApiProvider,
      Provider<AppSettings> appSettingsProvider, Provider<UserUtil> userUtilProvider) {
    this.emailApiProvider = emailApiProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.userUtilProvider = userUtilProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<MessageSyncService> create(Provider<EmailApi> emailApiProvider,
      Provider<AppSettings> appSettingsProvider, Provider<UserUtil> userUtilProvider) {
    return new MessageSyncService_MembersInjector(emailApiProvider, appSettingsProvider, userUtilProvider);
  }

  @Override
  public void injectMembers(MessageSyncService instance) {
    injectEmailApi(instance, emailApiProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectUserUtil(instance, userUtilProvider.get());
  }

  public static void injectEmailApi(MessageSyncService instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }

  public static void injectAppSettings(MessageSyncService instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectUserUtil(MessageSyncService instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }
}
