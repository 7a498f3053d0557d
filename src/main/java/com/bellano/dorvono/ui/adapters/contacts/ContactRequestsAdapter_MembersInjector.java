/*
 * Fills the two injected fields of a ContactRequestsAdapter, the user API and the scoped event
 * bus, from providers it keeps from construction. injectMembers asks each provider for a value at
 * the moment it is called. The static inject methods each set one field directly and need no
 * injector instance.
 */
package com.bellano.dorvono.ui.adapters.contacts;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.UserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactRequestsAdapter_MembersInjector implements MembersInjector<ContactRequestsAdapter> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  public ContactRequestsAdapter_MembersInjector(Provider<UserApi> userApiProvider,
      Provider<ScopedBus> scopedBusProvider) {
    this.userApiProvider = userApiProvider;
    this.scopedBusProvider = scopedBusProvider;
  }

  public static MembersInjector<ContactRequestsAdapter> create(Provider<UserApi> userApiProvider,
      Provider<ScopedBus> scopedBusProvider) {
    return new ContactRequestsAdapter_MembersInjector(userApiProvider, scopedBusProvider);
  }

  @Override
  public void injectMembers(ContactRequestsAdapter instance) {
    // Both fields must be set before a row's accept or decline button is clicked, since respond()
    // uses the user API and its callbacks post on the bus.
    injectUserApi(instance, userApiProvider.get());
    injectScopedBus(instance, scopedBusProvider.get());
  }

  public static void injectUserApi(ContactRequestsAdapter instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectScopedBus(ContactRequestsAdapter instance, ScopedBus scopedBus) {
    instance.scopedBus = scopedBus;
  }
}
