/*
 * Fills MessageSyncJobService's three @Inject fields from Dagger providers. The constructor and
 * create only keep the providers. injectMembers takes one value from each and assigns appSettings,
 * userUtil and emailSettingsApi in that order through the static inject methods. Those methods
 * write the protected fields directly, so this class must remain in the service's package.
 */
package com.bellano.dorvono.services.MessageSync;

import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MessageSyncJobService_MembersInjector implements MembersInjector<MessageSyncJobService> {
  private final Provider<AppSettings> appSettingsProvider;
  private final Provider<UserUtil> userUtilProvider;
  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  public MessageSyncJobService_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<UserUtil> userUtilProvider, Provider<EmailSettingsApi> emailSettingsApiProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.userUtilProvider = userUtilProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
  }

  public static MembersInjector<MessageSyncJobService> create(Provider<AppSettings> appSettingsProvider,
      Provider<UserUtil> userUtilProvider, Provider<EmailSettingsApi> emailSettingsApiProvider) {
    return new MessageSyncJobService_MembersInjector(appSettingsProvider, userUtilProvider, emailSettingsApiProvider);
  }

  /**
   * Must complete before onCreate reads appSettings and userUtil. The service's onCreate triggers
   * it through the application's component.
   */
  @Override
  public void injectMembers(MessageSyncJobService instance) {
    injectAppSettings(instance, appSettingsProvider.get());
    injectUserUtil(instance, userUtilProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
  }

  public static void injectAppSettings(MessageSyncJobService instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectUserUtil(MessageSyncJobService instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }

  public static void injectEmailSettingsApi(MessageSyncJobService instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }
}
