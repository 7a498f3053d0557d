/*
 * Supplies UserApi values to Dagger by passing each get to DaggerModule.provideUserApi through the
 * static helper. That helper throws a NullPointerException with the message below if the module
 * returns null.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.serviceapi.sme.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final DaggerModule module;

  public DaggerModule_ProvideUserApiFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public UserApi get() {
    return provideUserApi(module);
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static DaggerModule_ProvideUserApiFactory create(DaggerModule module) {
    return new DaggerModule_ProvideUserApiFactory(module);
  }

  public static UserApi provideUserApi(DaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
