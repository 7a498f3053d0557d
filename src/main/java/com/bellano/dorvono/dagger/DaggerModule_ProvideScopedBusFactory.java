/*
 * Supplies ScopedBus values to Dagger by calling DaggerModule.provideScopedBus on each get and
 * rejecting null. This class holds no cached bus, so whether one bus is reused is up to the module
 * or to whatever wraps this factory.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.eventbus.ScopedBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideScopedBusFactory implements Factory<ScopedBus> {
  private final DaggerModule module;

  public DaggerModule_ProvideScopedBusFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public ScopedBus get() {
    return provideScopedBus(module);
  }

  public static DaggerModule_ProvideScopedBusFactory create(DaggerModule module) {
    return new DaggerModule_ProvideScopedBusFactory(module);
  }

  public static ScopedBus provideScopedBus(DaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideScopedBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
