/*
 * Puts the AppSettings dependency into an AddApiHeadersInterceptor. injectMembers takes whatever
 * the provider supplies at that moment and passes it to injectAppSettings, which assigns the
 * package-visible field directly. create builds the injector from the provider, and until
 * injection runs the interceptor's appSettings is null.
 */
package com.bellano.dorvono.network.retrofit;

import com.bellano.dorvono.utils.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddApiHeadersInterceptor_MembersInjector
    implements MembersInjector<AddApiHeadersInterceptor> {
  private final Provider<AppSettings> appSettingsProvider;

  public AddApiHeadersInterceptor_MembersInjector(Provider<AppSettings> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<AddApiHeadersInterceptor> create(
      Provider<AppSettings> appSettingsProvider) {
    return new AddApiHeadersInterceptor_MembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(AddApiHeadersInterceptor instance) {
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectAppSettings(AddApiHeadersInterceptor instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
