/*
 * Fills EmailAccountSettingsFragment's dependencies level by level: BaseFragment members first,
 * then AbstractInAppBillingFragment's, then BaseEmailAccountSettingsFragment's, and last the
 * fragment's own userApi. There are three separate UserApi providers because three injectors each
 * set a userApi, one per class level, each fed by its own provider.
 */
package com.bellano.dorvono.ui.fragments.settings;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.MailAuthApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailAccountSettingsFragment_MembersInjector implements MembersInjector<EmailAccountSettingsFragment> {
  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  /**
   * Feeds BaseEmailAccountSettingsFragment_MembersInjector.injectUserApi. userApiProvider goes to
   * the in-app billing level and userApiProvider3 to this class.
   */
  private final Provider<UserApi> userApiProvider2;

  private final Provider<MailAuthApi> mailAuthApiProvider;

  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<UserApi> userApiProvider3;

  /**
   * Arguments arrive in injection order, base classes first, which differs from the field
   * declaration order.
   */
  public EmailAccountSettingsFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<UserApi> userApiProvider2,
      Provider<MailAuthApi> mailAuthApiProvider, Provider<UserApi> userApiProvider3) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
    this.userApiProvider2 = userApiProvider2;
    this.mailAuthApiProvider = mailAuthApiProvider;
    this.userApiProvider3 = userApiProvider3;
  }

  public static MembersInjector<EmailAccountSettingsFragment> create(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider,
      Provider<UserApi> userApiProvider2,
      Provider<MailAuthApi> mailAuthApiProvider,
      Provider<UserApi> userApiProvider3) {
    return new EmailAccountSettingsFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider, emailSettingsApiProvider, userApiProvider2, mailAuthApiProvider, userApiProvider3);
  }

  /**
   * Base-class members are set before subclass members. Each get() call is separate, so the three
   * UserApi values are one object only if the provider scope makes them so.
   */
  @Override
  public void injectMembers(EmailAccountSettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    BaseEmailAccountSettingsFragment_MembersInjector.injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
    BaseEmailAccountSettingsFragment_MembersInjector.injectUserApi(instance, userApiProvider2.get());
    BaseEmailAccountSettingsFragment_MembersInjector.injectMailAuthApi(instance, mailAuthApiProvider.get());
    injectUserApi(instance, userApiProvider3.get());
  }

  /**
   * Writes this class's own userApi field; the other levels' values are set by their own injectors
   * above.
   */
  public static void injectUserApi(EmailAccountSettingsFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
