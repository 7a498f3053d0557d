/*
 * Supplies the adapter's EmailApi dependency. injectMembers takes an instance from the provider
 * and writes it into the adapter's protected field. The adapter's constructor runs this through
 * the Dagger component.
 */
package com.bellano.dorvono.ui.adapters;

import com.bellano.dorvono.serviceapi.sme.EmailApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailRecyclerViewAdapter_MembersInjector implements MembersInjector<EmailRecyclerViewAdapter> {
  private final Provider<EmailApi> emailApiProvider;

  public EmailRecyclerViewAdapter_MembersInjector(Provider<EmailApi> emailApiProvider) {
    this.emailApiProvider = emailApiProvider;
  }

  public static MembersInjector<EmailRecyclerViewAdapter> create(
      Provider<EmailApi> emailApiProvider) {
    return new EmailRecyclerViewAdapter_MembersInjector(emailApiProvider);
  }

  @Override
  public void injectMembers(EmailRecyclerViewAdapter instance) {
    // Calls get on the provider once per injected adapter; whether adapters share one EmailApi
    // depends on the provider's scope.
    injectEmailApi(instance, emailApiProvider.get());
  }

  /**
   * Static so the field can be set directly with a given EmailApi without a provider.
   */
  public static void injectEmailApi(EmailRecyclerViewAdapter instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }
}
