/*
 * Fills the dependency fields of a BaseContactsFragment under Dagger's MembersInjector contract.
 * The constructor, or the create factory, stores nine providers. injectMembers then takes one
 * value from each provider and writes it into the fragment. Fields declared by its ancestor
 * fragments are written first, through those ancestors' injectors, and the fragment's own fields
 * follow through the static inject methods here. Each static method can also be called alone to
 * set a single field.
 */
package com.bellano.dorvono.ui.fragments.mail;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.QueryFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseContactsFragment_MembersInjector implements MembersInjector<BaseContactsFragment> {
  /**
   * Feeds the UserUtil field set through BaseFragment's injector, while fragmentUserUtilProvider
   * has the same type but feeds the field that BaseContactsFragment declares itself, so the two
   * must not be swapped.
   */
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  /**
   * Feeds AbstractInAppBillingFragment's UserApi field, whereas fragmentUserApiProvider feeds the
   * fragment's own userApi field.
   */
  private final Provider<UserApi> userApiProvider;

  private final Provider<DataApi> dataApiProvider;

  private final Provider<UserUtil> fragmentUserUtilProvider;

  private final Provider<ContactsApi> contactsApiProvider;

  private final Provider<UserApi> fragmentUserApiProvider;

  public BaseContactsFragment_MembersInjector(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<DataApi> dataApiProvider,
      Provider<UserUtil> fragmentUserUtilProvider,
      Provider<ContactsApi> contactsApiProvider,
      Provider<UserApi> fragmentUserApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.dataApiProvider = dataApiProvider;
    this.fragmentUserUtilProvider = fragmentUserUtilProvider;
    this.contactsApiProvider = contactsApiProvider;
    this.fragmentUserApiProvider = fragmentUserApiProvider;
  }

  /**
   * Has the same parameter order as the constructor. Two pairs of parameters share a type
   * (UserUtil and UserApi), so passing them in the wrong order still compiles but fills the wrong
   * fields.
   */
  public static MembersInjector<BaseContactsFragment> create(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<DataApi> dataApiProvider,
      Provider<UserUtil> fragmentUserUtilProvider,
      Provider<ContactsApi> contactsApiProvider,
      Provider<UserApi> fragmentUserApiProvider) {
    return new BaseContactsFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider, dataApiProvider, fragmentUserUtilProvider, contactsApiProvider, fragmentUserApiProvider);
  }

  /**
   * Calls get() once on each provider per call, so whether the two UserUtil or the two UserApi
   * fields hold the same object depends on the providers passed in. Ancestor fields are always
   * written before the fragment's own.
   */
  @Override
  public void injectMembers(BaseContactsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, dataApiProvider.get());
    injectUserUtil(instance, fragmentUserUtilProvider.get());
    injectContactsApi(instance, contactsApiProvider.get());
    injectUserApi(instance, fragmentUserApiProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the fragment's field must be visible from
   * this package, and a null argument is stored as it is.
   */
  public static void injectUserUtil(BaseContactsFragment instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }

  public static void injectContactsApi(BaseContactsFragment instance, ContactsApi contactsApi) {
    instance.contactsApi = contactsApi;
  }

  public static void injectUserApi(BaseContactsFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
