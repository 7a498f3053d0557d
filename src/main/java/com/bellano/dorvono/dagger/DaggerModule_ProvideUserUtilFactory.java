/*
 * Supplies UserUtil values to Dagger by calling DaggerModule.provideUserUtil on every get. Nothing
 * is cached here, so each call returns whatever the module returns at that time.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.utils.UserUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideUserUtilFactory implements Factory<UserUtil> {
  private final DaggerModule module;

  public DaggerModule_ProvideUserUtilFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public UserUtil get() {
    return provideUserUtil(module);
  }

  public static DaggerModule_ProvideUserUtilFactory create(DaggerModule module) {
    return new DaggerModule_ProvideUserUtilFactory(module);
  }

  public static UserUtil provideUserUtil(DaggerModule instance) {
    // A null result is rejected with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideUserUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
