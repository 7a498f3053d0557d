/*
 * Supplies UnsecureEmailApi values to Dagger by calling DaggerModule.provideUnsecureEmailApi on
 * every get. The static helper makes the call and turns a null result into a NullPointerException.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.serviceapi.sme.UnsecureEmailApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideUnsecureEmailApiFactory
    implements Factory<UnsecureEmailApi> {
  /**
   * Set once at construction; get takes no other input, so its result depends only on this module.
   */
  private final DaggerModule module;

  public DaggerModule_ProvideUnsecureEmailApiFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public UnsecureEmailApi get() {
    return provideUnsecureEmailApi(module);
  }

  public static DaggerModule_ProvideUnsecureEmailApiFactory create(DaggerModule module) {
    return new DaggerModule_ProvideUnsecureEmailApiFactory(module);
  }

  public static UnsecureEmailApi provideUnsecureEmailApi(DaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUnsecureEmailApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
