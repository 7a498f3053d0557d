/*
 * Dagger members injector for the email account adapter. It takes the settings API from a provider
 * and assigns it straight to the adapter's package-visible field.
 */
package com.bellano.dorvono.ui.adapters;

import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailAccountRecyclerAdapter_MembersInjector implements MembersInjector<EmailAccountRecyclerAdapter> {
  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  public EmailAccountRecyclerAdapter_MembersInjector(Provider<EmailSettingsApi> emailSettingsApiProvider) {
    this.emailSettingsApiProvider = emailSettingsApiProvider;
  }

  public static MembersInjector<EmailAccountRecyclerAdapter> create(
      Provider<EmailSettingsApi> emailSettingsApiProvider) {
    return new EmailAccountRecyclerAdapter_MembersInjector(emailSettingsApiProvider);
  }

  @Override
  public void injectMembers(EmailAccountRecyclerAdapter instance) {
    // A value is requested from the provider on each injection; whether instances are shared
    // depends on the provider's scope.
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
  }

  public static void injectEmailSettingsApi(EmailAccountRecyclerAdapter instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }
}
