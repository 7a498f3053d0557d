/*
 * Sets the contactsApi field of an EmailRecipientContactsAdapter from a provider it keeps from
 * construction. injectMembers asks the provider for a value on each call. The static
 * injectContactsApi assigns a given value directly, with no injector instance.
 */
package com.bellano.dorvono.ui.adapters.contacts;

import com.bellano.dorvono.serviceapi.sme.ContactsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailRecipientContactsAdapter_MembersInjector implements MembersInjector<EmailRecipientContactsAdapter> {
  private final Provider<ContactsApi> contactsApiProvider;

  public EmailRecipientContactsAdapter_MembersInjector(Provider<ContactsApi> contactsApiProvider) {
    this.contactsApiProvider = contactsApiProvider;
  }

  public static MembersInjector<EmailRecipientContactsAdapter> create(
      Provider<ContactsApi> contactsApiProvider) {
    return new EmailRecipientContactsAdapter_MembersInjector(contactsApiProvider);
  }

  @Override
  public void injectMembers(EmailRecipientContactsAdapter instance) {
    // A fresh get() is made for each adapter injected.
    injectContactsApi(instance, contactsApiProvider.get());
  }

  public static void injectContactsApi(EmailRecipientContactsAdapter instance,
      ContactsApi contactsApi) {
    instance.contactsApi = contactsApi;
  }
}
