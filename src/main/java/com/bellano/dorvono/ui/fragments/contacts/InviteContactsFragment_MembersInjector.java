/*
 * Fills the injected fields of an InviteContactsFragment. Three fields come from BaseFragment and
 * are set through BaseFragment_MembersInjector, and contactsApi is set directly. Each
 * injectMembers call takes a fresh get() from every provider, in the order user util, app
 * settings, scoped bus, contacts API.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteContactsFragment_MembersInjector implements MembersInjector<InviteContactsFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<ContactsApi> contactsApiProvider;

  public InviteContactsFragment_MembersInjector(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<ContactsApi> contactsApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.contactsApiProvider = contactsApiProvider;
  }

  public static MembersInjector<InviteContactsFragment> create(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<ContactsApi> contactsApiProvider) {
    return new InviteContactsFragment_MembersInjector(
        userUtilProvider, appSettingsProvider, scopedBusProvider, contactsApiProvider);
  }

  @Override
  public void injectMembers(InviteContactsFragment instance) {
    // The inherited base-class fields are set before the fragment's own field.
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    injectContactsApi(instance, contactsApiProvider.get());
  }

  public static void injectContactsApi(InviteContactsFragment instance, ContactsApi contactsApi) {
    // Assigns the field directly, which works because contactsApi in InviteContactsFragment is
    // package-private and this class is in the same package.
    instance.contactsApi = contactsApi;
  }
}
