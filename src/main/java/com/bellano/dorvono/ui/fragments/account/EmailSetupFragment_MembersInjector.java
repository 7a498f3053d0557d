/*
 * Fills an EmailSetupFragment's injected fields from nine providers, calling get() on each once
 * per injectMembers call. Base-class fields are set first through their own injectors (user util,
 * app settings, scoped bus, then the OAuth base's MailAuthApi), and this class's fields follow
 * through its static inject methods. Two MailAuthApi providers are held: the first feeds the field
 * set by AbstractAddOAuthEmailFragment_MembersInjector, the second the mailAuthApi field declared
 * in EmailSetupFragment.
 */
package com.bellano.dorvono.ui.fragments.account;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.MailAuthApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.AbstractAddOAuthEmailFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.SpannableUtil;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSetupFragment_MembersInjector implements MembersInjector<EmailSetupFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<MailAuthApi> mailAuthApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  private final Provider<EmailApi> emailApiProvider;

  private final Provider<UserApi> userApiProvider;

  /**
   * Feeds EmailSetupFragment's own mailAuthApi field, separate from mailAuthApiProvider used for
   * the base class.
   */
  private final Provider<MailAuthApi> mailAuthApiProvider2;

  private final Provider<SpannableUtil> spannableUtilProvider;

  /**
   * Callers must keep this argument order; the two MailAuthApi parameters share a type, so
   * swapping them still compiles but routes each instance to the other field.
   */
  public EmailSetupFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<MailAuthApi> mailAuthApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<EmailApi> emailApiProvider,
      Provider<UserApi> userApiProvider, Provider<MailAuthApi> mailAuthApiProvider2,
      Provider<SpannableUtil> spannableUtilProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.mailAuthApiProvider = mailAuthApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
    this.emailApiProvider = emailApiProvider;
    this.userApiProvider = userApiProvider;
    this.mailAuthApiProvider2 = mailAuthApiProvider2;
    this.spannableUtilProvider = spannableUtilProvider;
  }

  /**
   * Delegates straight to the constructor with the same argument order.
   */
  public static MembersInjector<EmailSetupFragment> create(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<MailAuthApi> mailAuthApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<EmailApi> emailApiProvider,
      Provider<UserApi> userApiProvider, Provider<MailAuthApi> mailAuthApiProvider2,
      Provider<SpannableUtil> spannableUtilProvider) {
    return new EmailSetupFragment_MembersInjector(userUtilProvider, appSettingsProvider, 
        scopedBusProvider, mailAuthApiProvider, emailSettingsApiProvider, emailApiProvider,
        userApiProvider, mailAuthApiProvider2, spannableUtilProvider);
  }

  /**
   * Base-class fields are set before this class's own; each field gets whatever its provider's
   * get() returns at this moment.
   */
  @Override
  public void injectMembers(EmailSetupFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractAddOAuthEmailFragment_MembersInjector.injectMailAuthApi(instance,
        mailAuthApiProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
    injectEmailApi(instance, emailApiProvider.get());
    injectUserApi(instance, userApiProvider.get());
    injectMailAuthApi(instance, mailAuthApiProvider2.get());
    injectSpannableUtil(instance, spannableUtilProvider.get());
  }

  /**
   * The static setters write package-private and protected fields directly, which needs this class
   * to be in the fragment's package.
   */
  public static void injectEmailSettingsApi(EmailSetupFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }

  public static void injectEmailApi(EmailSetupFragment instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }

  public static void injectUserApi(EmailSetupFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  /**
   * Targets the EmailSetupFragment field, not the one set through
   * AbstractAddOAuthEmailFragment_MembersInjector.
   */
  public static void injectMailAuthApi(EmailSetupFragment instance, MailAuthApi mailAuthApi) {
    instance.mailAuthApi = mailAuthApi;
  }

  public static void injectSpannableUtil(EmailSetupFragment instance,
      SpannableUtil spannableUtil) {
    instance.spannableUtil = spannableUtil;
  }
}
