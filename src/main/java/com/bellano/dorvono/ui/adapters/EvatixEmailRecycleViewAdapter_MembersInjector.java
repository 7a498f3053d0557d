/*
 * Dagger members injector that sets the adapter's emailApi field from its provider whenever
 * injectMembers runs.
 */
package com.bellano.dorvono.ui.adapters;

import com.bellano.dorvono.serviceapi.sme.EmailApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvatixEmailRecycleViewAdapter_MembersInjector
    implements MembersInjector<EvatixEmailRecycleViewAdapter> {
  private final Provider<EmailApi> emailApiProvider;

  public EvatixEmailRecycleViewAdapter_MembersInjector(Provider<EmailApi> emailApiProvider) {
    this.emailApiProvider = emailApiProvider;
  }

  public static MembersInjector<EvatixEmailRecycleViewAdapter> create(
      Provider<EmailApi> emailApiProvider) {
    return new EvatixEmailRecycleViewAdapter_MembersInjector(emailApiProvider);
  }

  @Override
  public void injectMembers(EvatixEmailRecycleViewAdapter instance) {
    // Calls get() once per injection; whether adapters share one EmailApi depends on the
    // provider's scope.
    injectEmailApi(instance, emailApiProvider.get());
  }

  public static void injectEmailApi(EvatixEmailRecycleViewAdapter instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }
}
