/*
 * Dagger MembersInjector for AbstractAddEmailFragment, which fills its injected fields from
 * providers. injectMembers takes one value from each provider. It sets the BaseFragment fields
 * first, then the mailAuthApi field from AbstractAddOAuthEmailFragment, then the three APIs
 * declared on this fragment. Inherited fields go through the parents' static injectors. The static
 * inject methods each assign one package-visible field and can also be called on their own.
 */
package com.bellano.dorvono.ui.fragments.settings;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.MailAuthApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractAddEmailFragment_MembersInjector implements MembersInjector<AbstractAddEmailFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<MailAuthApi> mailAuthApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<KeyApi> keyApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  /**
   * The providers are only stored here. No value is requested until injectMembers calls get on
   * each one.
   */
  public AbstractAddEmailFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<MailAuthApi> mailAuthApiProvider, Provider<UserApi> userApiProvider,
      Provider<KeyApi> keyApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.mailAuthApiProvider = mailAuthApiProvider;
    this.userApiProvider = userApiProvider;
    this.keyApiProvider = keyApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
  }

  /**
   * Static factory that does nothing more than call the constructor with the same seven providers.
   */
  public static MembersInjector<AbstractAddEmailFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<MailAuthApi> mailAuthApiProvider,
      Provider<UserApi> userApiProvider, Provider<KeyApi> keyApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider) {
    return new AbstractAddEmailFragment_MembersInjector(userUtilProvider, appSettingsProvider,
        scopedBusProvider, mailAuthApiProvider, userApiProvider, keyApiProvider,
        emailSettingsApiProvider);
  }

  @Override
  public void injectMembers(AbstractAddEmailFragment instance) {
    // Parent fields are set before this class's own: BaseFragment first, then the OAuth parent,
    // then userApi, keyApi and emailSettingsApi.
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractAddOAuthEmailFragment_MembersInjector.injectMailAuthApi(instance, mailAuthApiProvider.get());
    injectUserApi(instance, userApiProvider.get());
    injectKeyApi(instance, keyApiProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
  }

  /**
   * Assigns the field directly, with no null check, so whatever value is passed in becomes the
   * fragment's field.
   */
  public static void injectUserApi(AbstractAddEmailFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectKeyApi(AbstractAddEmailFragment instance, KeyApi keyApi) {
    instance.keyApi = keyApi;
  }

  public static void injectEmailSettingsApi(AbstractAddEmailFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }
}
