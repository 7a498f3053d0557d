/*
 * Fills a CreateAccountFragment's injected fields from five Dagger providers. It sets the three
 * BaseFragment fields through BaseFragment_MembersInjector, then userApi and contactsApi through
 * its own static setters. Each provider's get() is called once per injectMembers call.
 */
package com.bellano.dorvono.ui.fragments.account;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountFragment_MembersInjector implements MembersInjector<CreateAccountFragment> {
  /**
   * The first three providers serve fields declared in BaseFragment. The last two serve the
   * fragment's own fields.
   */
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<ContactsApi> contactsApiProvider;

  public CreateAccountFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<UserApi> userApiProvider, Provider<ContactsApi> contactsApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.userApiProvider = userApiProvider;
    this.contactsApiProvider = contactsApiProvider;
  }

  public static MembersInjector<CreateAccountFragment> create(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<UserApi> userApiProvider, Provider<ContactsApi> contactsApiProvider) {
    return new CreateAccountFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, userApiProvider, contactsApiProvider);
  }

  /**
   * Base-class fields are filled first, then the subclass fields, and each value comes from a
   * fresh provider get() call.
   */
  @Override
  public void injectMembers(CreateAccountFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    injectUserApi(instance, userApiProvider.get());
    injectContactsApi(instance, contactsApiProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class shares the
   * fragment's package.
   */
  public static void injectUserApi(CreateAccountFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectContactsApi(CreateAccountFragment instance, ContactsApi contactsApi) {
    instance.contactsApi = contactsApi;
  }
}
