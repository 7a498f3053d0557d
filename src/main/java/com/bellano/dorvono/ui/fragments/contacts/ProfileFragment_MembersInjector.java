/*
 * Writes the ten injected fields a ProfileFragment receives, taking each value from the matching
 * javax.inject Provider captured by the constructor or create. injectMembers starts with the most
 * general holder and ends with the fragment itself: BaseFragment's userUtil, appSettings and
 * scopedBus, then AbstractInAppBillingFragment's inAppBillingApi and userApi, then
 * ProfileFragment's own userApi, userUtil, contactsApi, keyApi and emailSettingsApi. UserApi and
 * UserUtil are each requested twice, and the providers with the suffix 2 are the ones that reach
 * the fragment's own setters.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  /**
   * Feeds ProfileFragment.injectUserApi; userApiProvider feeds the AbstractInAppBillingFragment
   * setter instead.
   */
  private final Provider<UserApi> userApiProvider2;

  /**
   * Feeds ProfileFragment.injectUserUtil; userUtilProvider goes to BaseFragment_MembersInjector
   * instead.
   */
  private final Provider<UserUtil> userUtilProvider2;

  private final Provider<ContactsApi> contactsApiProvider;

  private final Provider<KeyApi> keyApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  public ProfileFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserApi> userApiProvider2, Provider<UserUtil> userUtilProvider2,
      Provider<ContactsApi> contactsApiProvider, Provider<KeyApi> keyApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider) {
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
  }

  /**
   * Parameter order matters: both UserApi providers share a type, and so do both UserUtil
   * providers. Swapping either pair at a call site still compiles but sends each value to the
   * other setter.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider, Provider<UserApi> userApiProvider2,
      Provider<UserUtil> userUtilProvider2, Provider<ContactsApi> contactsApiProvider,
      Provider<KeyApi> keyApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider) {
    return new ProfileFragment_MembersInjector(
        userUtilProvider,
        appSettingsProvider,
        scopedBusProvider,
        inAppBillingApiProvider,
        userApiProvider,
        userApiProvider2,
        userUtilProvider2,
        contactsApiProvider,
        keyApiProvider,
        emailSettingsApiProvider);
  }

  /**
   * The own setters run last, after every inherited one, so a value written here is the final
   * write to its field in one injection. Each get() may hand out a fresh or a shared instance
   * according to its binding's scope.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    injectUserApi(instance, userApiProvider2.get());
    injectUserUtil(instance, userUtilProvider2.get());
    injectContactsApi(instance, contactsApiProvider.get());
    injectKeyApi(instance, keyApiProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
  }

  /**
   * Each static setter assigns one field and nothing more; there is no null check, so a null from
   * a provider reaches the fragment as is.
   */
  public static void injectUserApi(ProfileFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectUserUtil(ProfileFragment instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }

  public static void injectContactsApi(ProfileFragment instance, ContactsApi contactsApi) {
    instance.contactsApi = contactsApi;
  }

  public static void injectKeyApi(ProfileFragment instance, KeyApi keyApi) {
    instance.keyApi = keyApi;
  }

  public static void injectEmailSettingsApi(ProfileFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }
}
