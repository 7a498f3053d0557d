/*
 * Dagger members injector for the setup invite fragment. It holds one Provider per dependency, and
 * injectMembers asks each one for a value and writes it into the matching field. Fields are filled
 * level by level through the injectors of BaseFragment, AbstractInAppBillingFragment and
 * InviteDeviceContactsFragment, and then the fragment's own emailSettingsApi is set. Whether a
 * provider hands back a shared or a new instance depends on how its binding is scoped.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import com.bellano.dorvono.eventbus.ScopedBus;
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

public final class NewAccountInviteDeviceContactsFragment_MembersInjector implements MembersInjector<NewAccountInviteDeviceContactsFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<ContactsApi> contactsApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public NewAccountInviteDeviceContactsFragment_MembersInjector(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider, Provider<ContactsApi> contactsApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.contactsApiProvider = contactsApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
  }

  /**
   * Static factory; its arguments go straight to the constructor in the same order.
   */
  public static MembersInjector<NewAccountInviteDeviceContactsFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider, Provider<ContactsApi> contactsApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider) {
    return new NewAccountInviteDeviceContactsFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider, contactsApiProvider, emailSettingsApiProvider);
  }

  /**
   * Base-class fields are set before subclass fields, following the class hierarchy, and each
   * provider's get is called once per injection.
   */
  @Override
  public void injectMembers(NewAccountInviteDeviceContactsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    InviteDeviceContactsFragment_MembersInjector.injectContactsApi(instance, contactsApiProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
  }

  /**
   * Public and static so subclass injectors can reuse it. It writes the protected field directly,
   * which the shared package permits.
   */
  public static void injectEmailSettingsApi(NewAccountInviteDeviceContactsFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }
}
