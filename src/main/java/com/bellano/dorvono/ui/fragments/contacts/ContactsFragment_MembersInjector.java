package com.bellano.dorvono.ui.fragments.contacts;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a ContactsFragment's injected fields from six providers. It sets the three fields handled
 * by the BaseFragment injector, then the two handled by the AbstractInAppBillingFragment injector,
 * and finally ContactsFragment's own userUtil. Each injectMembers call asks every provider for an
 * instance at that moment, so whether instances are shared depends on how the providers are
 * scoped.
 */
public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  /**
   * Feeds the BaseFragment userUtil field; userUtilProvider2 feeds the field that ContactsFragment
   * declares itself.
   */
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserUtil> userUtilProvider2;

  public ContactsFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserUtil> userUtilProvider2) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.userUtilProvider2 = userUtilProvider2;
  }

  public static MembersInjector<ContactsFragment> create(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserUtil> userUtilProvider2) {
    return new ContactsFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider, userUtilProvider2);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // Superclass fields are set first, then the billing fragment's fields, and the subclass field
    // last.
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    // ContactsFragment declares its own userUtil field, so it needs this separate assignment in
    // addition to the one the BaseFragment injector makes.
    injectUserUtil(instance, userUtilProvider2.get());
  }

  /**
   * Static so this one field can be set without building a whole injector; it writes the
   * package-private field directly.
   */
  public static void injectUserUtil(ContactsFragment instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }
}
