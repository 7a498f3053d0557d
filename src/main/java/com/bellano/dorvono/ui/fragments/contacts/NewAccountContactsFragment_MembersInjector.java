/*
 * Fills the injectable fields of a NewAccountContactsFragment from six Dagger providers. The
 * providers are captured once, through the constructor or the static create factory. Each
 * injectMembers call then takes a value from every provider and assigns it to an existing
 * fragment. Fields inherited from the base fragment and the billing fragment are set through their
 * own injectors' static methods, and this fragment's emailSettingsApi is set last. The fragment's
 * onCreate calls its Dagger component's inject, which leads here.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAccountContactsFragment_MembersInjector implements MembersInjector<NewAccountContactsFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  /**
   * Only keeps the providers; none is called until injectMembers.
   */
  public NewAccountContactsFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
                                                    Provider<AppSettings> appSettingsProvider,
                                                    Provider<ScopedBus> scopedBusProvider,
                                                    Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider,
                                                    Provider<EmailSettingsApi> emailSettingsApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
  }

  /**
   * Static factory equivalent to the constructor; every call builds a new injector.
   */
  public static MembersInjector<NewAccountContactsFragment> create(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider) {
    return new NewAccountContactsFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider, emailSettingsApiProvider);
  }

  @Override
  public void injectMembers(NewAccountContactsFragment instance) {
    // Inherited fields come first: the base fragment's user util, settings and scoped bus, then
    // the billing fragment's billing and user APIs.
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    // The field declared on NewAccountContactsFragment itself is written last.
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
  }

  /**
   * Assigns the field directly, which is why emailSettingsApi is protected rather than private and
   * this class sits in the same package.
   */
  public static void injectEmailSettingsApi(NewAccountContactsFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }
}
