/*
 * Dagger member injector for BaseEmailAccountSettingsFragment that fills fields declared across
 * three levels of its class chain. injectMembers first sets the BaseFragment fields, then the
 * in-app billing fields through AbstractInAppBillingFragment_MembersInjector, and last this
 * class's email settings, user and mail auth APIs. Two separate UserApi providers are kept.
 * inAppBillingUserApiProvider feeds the billing injector, and userApiProvider feeds this class's
 * own injectUserApi, so the two calls can receive different instances if their bindings differ.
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

public final class BaseEmailAccountSettingsFragment_MembersInjector implements MembersInjector<BaseEmailAccountSettingsFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  /**
   * UserApi for the billing injector, kept apart from userApiProvider below even though the type
   * is the same.
   */
  private final Provider<UserApi> inAppBillingUserApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<MailAuthApi> mailAuthApiProvider;

  public BaseEmailAccountSettingsFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> inAppBillingUserApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<UserApi> userApiProvider,
      Provider<MailAuthApi> mailAuthApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.inAppBillingUserApiProvider = inAppBillingUserApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
    this.userApiProvider = userApiProvider;
    this.mailAuthApiProvider = mailAuthApiProvider;
  }

  /**
   * Takes the same arguments as the constructor, in the same order. Both UserApi parameters share
   * a type, so swapping them would still compile.
   */
  public static MembersInjector<BaseEmailAccountSettingsFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> inAppBillingUserApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<UserApi> userApiProvider,
      Provider<MailAuthApi> mailAuthApiProvider) {
    return new BaseEmailAccountSettingsFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, inAppBillingUserApiProvider, emailSettingsApiProvider, userApiProvider, mailAuthApiProvider);
  }

  /**
   * Each provider's get() runs once per call, in the order shown: superclass fields first, then
   * this class's own.
   */
  @Override
  public void injectMembers(BaseEmailAccountSettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, inAppBillingUserApiProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
    injectUserApi(instance, userApiProvider.get());
    injectMailAuthApi(instance, mailAuthApiProvider.get());
  }

  /**
   * Static helpers that write package-visible fields directly and can be called without an
   * injector instance.
   */
  public static void injectEmailSettingsApi(BaseEmailAccountSettingsFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }

  /**
   * Writes instance.userApi as it resolves through the BaseEmailAccountSettingsFragment type,
   * using the value from userApiProvider rather than the billing one.
   */
  public static void injectUserApi(BaseEmailAccountSettingsFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectMailAuthApi(BaseEmailAccountSettingsFragment instance,
      MailAuthApi mailAuthApi) {
    instance.mailAuthApi = mailAuthApi;
  }
}
