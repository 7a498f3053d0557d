/*
 * Supplies OkHttpClient values to Dagger by passing an Application, taken from a provider, to
 * DaggerModule.provideOkHttpClient and rejecting a null result. The static helper makes that call
 * and does the check, and get only resolves the Application first.
 */
package com.bellano.dorvono.dagger;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DaggerModule module;

  private final Provider<Application> appProvider;

  public DaggerModule_ProvideOkHttpClientFactory(
      DaggerModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Application is fetched from its provider on each get, before the module method runs;
    // this class caches neither the Application nor the client.
    return provideOkHttpClient(module, appProvider.get());
  }

  public static DaggerModule_ProvideOkHttpClientFactory create(
      DaggerModule module, Provider<Application> appProvider) {
    return new DaggerModule_ProvideOkHttpClientFactory(module, appProvider);
  }

  public static OkHttpClient provideOkHttpClient(DaggerModule instance, Application app) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
