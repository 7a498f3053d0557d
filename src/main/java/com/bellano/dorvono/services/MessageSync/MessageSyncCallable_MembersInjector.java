/*
 * Fills the four @Inject fields of MessageSyncCallable from Dagger providers. create and the
 * constructor only store the providers. injectMembers calls get once on each provider per instance
 * and assigns the results through the static inject methods, in the order emailApi, appSettings,
 * userUtil, keyApi. Those methods write the protected fields directly, so this class must stay in
 * MessageSyncCallable's package.
 */
package com.bellano.dorvono.services.MessageSync;

import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MessageSyncCallable_MembersInjector implements MembersInjector<MessageSyncCallable> {
  private final Provider<EmailApi> emailApiProvider;
  private final Provider<AppSettings> appSettingsProvider;
  private final Provider<UserUtil> userUtilProvider;
  private final Provider<KeyApi> keyApiProvider;

  public MessageSyncCallable_MembersInjector(Provider<EmailApi> emailApiProvider,
      Provider<AppSettings> appSettingsProvider, Provider<UserUtil> userUtilProvider,
      Provider<KeyApi> keyApiProvider) {
    this.emailApiProvider = emailApiProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.userUtilProvider = userUtilProvider;
    this.keyApiProvider = keyApiProvider;
  }

  public static MembersInjector<MessageSyncCallable> create(Provider<EmailApi> emailApiProvider,
      Provider<AppSettings> appSettingsProvider, Provider<UserUtil> userUtilProvider,
      Provider<KeyApi> keyApiProvider) {
    return new MessageSyncCallable_MembersInjector(emailApiProvider, appSettingsProvider, userUtilProvider, keyApiProvider);
  }

  /**
   * Values are taken from the providers on every call, so whether two callables share an EmailApi
   * depends on how its provider is scoped.
   */
  @Override
  public void injectMembers(MessageSyncCallable instance) {
    injectEmailApi(instance, emailApiProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectUserUtil(instance, userUtilProvider.get());
    injectKeyApi(instance, keyApiProvider.get());
  }

  public static void injectEmailApi(MessageSyncCallable instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }

  public static void injectAppSettings(MessageSyncCallable instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectUserUtil(MessageSyncCallable instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }

  public static void injectKeyApi(MessageSyncCallable instance, KeyApi keyApi) {
    instance.keyApi = keyApi;
  }
}
