/*
 * A Dagger Factory for KeyApi. get() delegates to the static provideKeyApi, which calls the module
 * on each use, and the factory keeps only the module reference.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.serviceapi.pgp.KeyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideKeyApiFactory implements Factory<KeyApi> {
  private final DaggerModule module;

  public DaggerModule_ProvideKeyApiFactory(DaggerModule module) {  
    this.module = module;
  }

  @Override
  public KeyApi get() {  
    return provideKeyApi(module);
  }

  public static DaggerModule_ProvideKeyApiFactory create(DaggerModule module) {  
    return new DaggerModule_ProvideKeyApiFactory(module);  
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message below.
   */
  public static KeyApi provideKeyApi(DaggerModule module) {
    return Preconditions.checkNotNull(
        module.provideKeyApi(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
