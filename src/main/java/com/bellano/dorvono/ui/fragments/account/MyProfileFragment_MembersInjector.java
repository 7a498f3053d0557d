/*
 * Fills the injectable fields of a MyProfileFragment from eleven providers, working down its class
 * chain. create or the constructor stores the providers. Each injectMembers call asks every
 * provider for one value and hands it to the static injector of the class that declares the field:
 * BaseFragment's, then AbstractInAppBillingFragment's, then ProfileFragment's, and last its own
 * injectKeyApi. The injector keeps no values, so whether two injections share an object depends
 * only on the providers.
 */
package com.bellano.dorvono.ui.fragments.account;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.contacts.ProfileFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  /**
   * The doubled types (two UserApi, two UserUtil, two KeyApi providers) feed fields declared at
   * different class levels, so each provider serves exactly one field and must stay paired with
   * its injector call.
   */
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserApi> userApiProvider2;

  private final Provider<UserUtil> userUtilProvider2;

  private final Provider<ContactsApi> contactsApiProvider;

  private final Provider<KeyApi> keyApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  private final Provider<KeyApi> keyApiProvider2;

  /**
   * Parameter order must match create and the wiring in injectMembers; swapping two providers of
   * the same type still compiles but fills the wrong layer's field.
   */
  public MyProfileFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserApi> userApiProvider2, Provider<UserUtil> userUtilProvider2,
      Provider<ContactsApi> contactsApiProvider, Provider<KeyApi> keyApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<KeyApi> keyApiProvider2) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.userApiProvider2 = userApiProvider2;
    this.userUtilProvider2 = userUtilProvider2;
    this.contactsApiProvider = contactsApiProvider;
    this.keyApiProvider = keyApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
    this.keyApiProvider2 = keyApiProvider2;
  }

  /**
   * Static factory with the same parameter list and order as the constructor; it returns the
   * interface type.
   */
  public static MembersInjector<MyProfileFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider, Provider<UserApi> userApiProvider2,
      Provider<UserUtil> userUtilProvider2, Provider<ContactsApi> contactsApiProvider,
      Provider<KeyApi> keyApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider,
      Provider<KeyApi> keyApiProvider2) {
    return new MyProfileFragment_MembersInjector(
        userUtilProvider,
        appSettingsProvider,
        scopedBusProvider,
        inAppBillingApiProvider,
        userApiProvider,
        userApiProvider2,
        userUtilProvider2,
        contactsApiProvider,
        keyApiProvider,
        emailSettingsApiProvider,
        keyApiProvider2);
  }

  /**
   * Superclass fields are set before subclass fields, so by the time the fragment's own keyApi is
   * written every inherited dependency is already in place.
   */
  @Override
  public void injectMembers(MyProfileFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    // The billing layer gets its UserApi from userApiProvider, while the ProfileFragment layer
    // below gets one from userApiProvider2.
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    ProfileFragment_MembersInjector.injectUserApi(instance, userApiProvider2.get());
    ProfileFragment_MembersInjector.injectUserUtil(instance, userUtilProvider2.get());
    ProfileFragment_MembersInjector.injectContactsApi(instance, contactsApiProvider.get());
    ProfileFragment_MembersInjector.injectKeyApi(instance, keyApiProvider.get());
    ProfileFragment_MembersInjector.injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
    // Writes MyProfileFragment's own keyApi, drawn from keyApiProvider2 and separate from the
    // KeyApi handed to the ProfileFragment injector just above.
    injectKeyApi(instance, keyApiProvider2.get());
  }

  /**
   * Public and static, like the superclass injectors called above, so any injector for this
   * fragment can set the field the same way.
   */
  public static void injectKeyApi(MyProfileFragment instance, KeyApi keyApi) {
    // Direct field assignment, so keyApi must stay non-private and in this package; the value is
    // stored as given, null included.
    instance.keyApi = keyApi;
  }
}
