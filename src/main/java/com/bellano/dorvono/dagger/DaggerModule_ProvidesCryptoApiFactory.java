/*
 * Supplies CryptoApi values to Dagger by delegating to DaggerModule.providesCryptoApi. get and the
 * public static helper follow one path, so both apply the same null check.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.serviceapi.pgp.CryptoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvidesCryptoApiFactory implements Factory<CryptoApi> {
  private final DaggerModule module;

  public DaggerModule_ProvidesCryptoApiFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public CryptoApi get() {
    return providesCryptoApi(module);
  }

  public static DaggerModule_ProvidesCryptoApiFactory create(DaggerModule module) {
    return new DaggerModule_ProvidesCryptoApiFactory(module);
  }

  public static CryptoApi providesCryptoApi(DaggerModule instance) {
    // Throws a NullPointerException carrying the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesCryptoApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
