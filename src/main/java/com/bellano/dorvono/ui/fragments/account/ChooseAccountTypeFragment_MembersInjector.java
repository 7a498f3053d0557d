/*
 * Injects a ChooseAccountTypeFragment across its class chain. The order is base-fragment fields,
 * then the mail auth API through the OAuth add-email injector, then the user, key and email
 * settings APIs through the add-email injector, and last the fragment's own three fields.
 * UserUtil, UserApi and EmailSettingsApi each arrive through two providers. One provider of each
 * pair feeds an ancestor's setter and the other feeds this class's setter, and each pair makes its
 * own get() call.
 */
package com.bellano.dorvono.ui.fragments.account;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.MailAuthApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.AbstractAddEmailFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.AbstractAddOAuthEmailFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAccountTypeFragment_MembersInjector implements MembersInjector<ChooseAccountTypeFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<MailAuthApi> mailAuthApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<KeyApi> keyApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  /**
   * Second EmailSettingsApi provider. It feeds only injectEmailSettingsApi of this class, while
   * emailSettingsApiProvider feeds the add-email injector's setter.
   */
  private final Provider<EmailSettingsApi> emailSettingsApiProvider2;

  private final Provider<UserApi> userApiProvider2;

  private final Provider<UserUtil> userUtilProvider2;

  /**
   * Fields are matched to arguments by position. Swapping two same-typed providers, such as the
   * two UserApi ones, still compiles but wires the wrong setter.
   */
  public ChooseAccountTypeFragment_MembersInjector(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider, Provider<MailAuthApi> mailAuthApiProvider, Provider<UserApi> userApiProvider, Provider<KeyApi> keyApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider2, Provider<UserApi> userApiProvider2, Provider<UserUtil> userUtilProvider2) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.mailAuthApiProvider = mailAuthApiProvider;
    this.userApiProvider = userApiProvider;
    this.keyApiProvider = keyApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
    this.emailSettingsApiProvider2 = emailSettingsApiProvider2;
    this.userApiProvider2 = userApiProvider2;
    this.userUtilProvider2 = userUtilProvider2;
  }

  /**
   * Static factory with the constructor's exact argument order.
   */
  public static MembersInjector<ChooseAccountTypeFragment> create(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider, Provider<MailAuthApi> mailAuthApiProvider, Provider<UserApi> userApiProvider, Provider<KeyApi> keyApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider2, Provider<UserApi> userApiProvider2, Provider<UserUtil> userUtilProvider2) {
    return new ChooseAccountTypeFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, mailAuthApiProvider, userApiProvider, keyApiProvider, emailSettingsApiProvider, emailSettingsApiProvider2, userApiProvider2, userUtilProvider2);
  }

  /**
   * Order matters when two setters write the same field. The calls for this class run last, so
   * their values are the ones that remain.
   */
  @Override
  public void injectMembers(ChooseAccountTypeFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    // The OAuth add-email fragment's setter receives the instance as its own type, which means
    // ChooseAccountTypeFragment must extend that class.
    AbstractAddOAuthEmailFragment_MembersInjector.injectMailAuthApi(instance, mailAuthApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectKeyApi(instance, keyApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
    // Runs after the add-email injector's EmailSettingsApi setter and uses a separate get() call.
    // With an unscoped provider, the two fields may therefore hold different objects.
    injectEmailSettingsApi(instance, emailSettingsApiProvider2.get());
    injectUserApi(instance, userApiProvider2.get());
    injectUserUtil(instance, userUtilProvider2.get());
  }

  /**
   * Public and static so code holding only the fragment can set the field. The assignment is
   * resolved against ChooseAccountTypeFragment's view of the field name.
   */
  public static void injectEmailSettingsApi(ChooseAccountTypeFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }

  public static void injectUserApi(ChooseAccountTypeFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  /**
   * Sets userUtil as seen from ChooseAccountTypeFragment;
   * BaseFragment_MembersInjector.injectUserUtil has already run with a value from
   * userUtilProvider.
   */
  public static void injectUserUtil(ChooseAccountTypeFragment instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }
}
