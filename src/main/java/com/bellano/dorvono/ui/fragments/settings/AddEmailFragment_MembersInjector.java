/*
 * Fills the injectable fields of an AddEmailFragment from twelve Dagger providers. The constructor
 * and create only store the providers, and nothing is fetched until injectMembers runs. At that
 * point it calls get on every provider and writes each result into the fragment. The calls run in
 * a fixed order: the three BaseFragment fields, then the mail auth field through the OAuth
 * injector, then three API fields through AbstractAddEmailFragment's injector, and last the
 * fragment's own five fields through the static setters below.
 */
package com.bellano.dorvono.ui.fragments.settings;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.MailAuthApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.SpannableUtil;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEmailFragment_MembersInjector implements MembersInjector<AddEmailFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<MailAuthApi> mailAuthApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<KeyApi> keyApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  /**
   * The fragment-prefixed providers feed the fields assigned through this class's own setters and
   * are kept apart from the same-typed providers passed to the other injectors. Each provider is
   * asked for its value on its own, so whether two same-typed fields share one instance depends on
   * how the providers were bound.
   */
  private final Provider<UserApi> fragmentUserApiProvider;

  private final Provider<KeyApi> fragmentKeyApiProvider;

  private final Provider<EmailSettingsApi> fragmentEmailSettingsApiProvider;

  private final Provider<MailAuthApi> fragmentMailAuthApiProvider;

  private final Provider<SpannableUtil> spannableUtilProvider;

  /**
   * The UserApi, KeyApi, EmailSettingsApi and MailAuthApi pairs have identical types, so the
   * compiler cannot tell them apart. Swapping two of them in a call still compiles but routes the
   * values to the other set of fields.
   */
  public AddEmailFragment_MembersInjector(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<MailAuthApi> mailAuthApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<KeyApi> keyApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider,
      Provider<UserApi> fragmentUserApiProvider,
      Provider<KeyApi> fragmentKeyApiProvider,
      Provider<EmailSettingsApi> fragmentEmailSettingsApiProvider,
      Provider<MailAuthApi> fragmentMailAuthApiProvider,
      Provider<SpannableUtil> spannableUtilProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.mailAuthApiProvider = mailAuthApiProvider;
    this.userApiProvider = userApiProvider;
    this.keyApiProvider = keyApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
    this.fragmentUserApiProvider = fragmentUserApiProvider;
    this.fragmentKeyApiProvider = fragmentKeyApiProvider;
    this.fragmentEmailSettingsApiProvider = fragmentEmailSettingsApiProvider;
    this.fragmentMailAuthApiProvider = fragmentMailAuthApiProvider;
    this.spannableUtilProvider = spannableUtilProvider;
  }

  /**
   * Static factory that returns a new injector over the same twelve providers; it adds no checks
   * and no caching.
   */
  public static MembersInjector<AddEmailFragment> create(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<MailAuthApi> mailAuthApiProvider, Provider<UserApi> userApiProvider,
      Provider<KeyApi> keyApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider,
      Provider<UserApi> fragmentUserApiProvider, Provider<KeyApi> fragmentKeyApiProvider,
      Provider<EmailSettingsApi> fragmentEmailSettingsApiProvider,
      Provider<MailAuthApi> fragmentMailAuthApiProvider,
      Provider<SpannableUtil> spannableUtilProvider) {
    return new AddEmailFragment_MembersInjector(userUtilProvider, appSettingsProvider,
        scopedBusProvider, mailAuthApiProvider, userApiProvider, keyApiProvider,
        emailSettingsApiProvider, fragmentUserApiProvider, fragmentKeyApiProvider,
        fragmentEmailSettingsApiProvider, fragmentMailAuthApiProvider, spannableUtilProvider);
  }

  @Override
  public void injectMembers(AddEmailFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    // The mail auth field is written through the OAuth fragment's injector here. A second
    // MailAuthApi value is written again near the end through this class's own setter.
    AbstractAddOAuthEmailFragment_MembersInjector.injectMailAuthApi(instance, mailAuthApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectKeyApi(instance, keyApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
    // These setters run after the other injectors and write through an AddEmailFragment reference.
    // Any field these assignments resolve to is therefore set last and keeps these values.
    injectUserApi(instance, fragmentUserApiProvider.get());
    injectKeyApi(instance, fragmentKeyApiProvider.get());
    injectEmailSettingsApi(instance, fragmentEmailSettingsApiProvider.get());
    injectMailAuthApi(instance, fragmentMailAuthApiProvider.get());
    injectSpannableUtil(instance, spannableUtilProvider.get());
  }

  /**
   * Each static setter does a plain field write with no null check, so a null argument leaves the
   * field null. Because they are public and static, they can be called without an injector
   * instance.
   */
  public static void injectUserApi(AddEmailFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectKeyApi(AddEmailFragment instance, KeyApi keyApi) {
    instance.keyApi = keyApi;
  }

  public static void injectEmailSettingsApi(AddEmailFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }

  public static void injectMailAuthApi(AddEmailFragment instance, MailAuthApi mailAuthApi) {
    instance.mailAuthApi = mailAuthApi;
  }

  public static void injectSpannableUtil(AddEmailFragment instance, SpannableUtil spannableUtil) {
    instance.spannableUtil = spannableUtil;
  }
}
