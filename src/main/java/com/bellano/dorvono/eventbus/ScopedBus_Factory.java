/*
 * Dagger factory that builds a new ScopedBus on every get, using a bus fetched from its provider
 * each time. newInstance builds one from a bus the caller already has.
 */
package com.bellano.dorvono.eventbus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScopedBus_Factory implements Factory<ScopedBus> {
  private final Provider<AndroidBus> busProvider;

  public ScopedBus_Factory(Provider<AndroidBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public ScopedBus get() {
    return newInstance(busProvider.get());
  }

  public static ScopedBus_Factory create(Provider<AndroidBus> busProvider) {
    return new ScopedBus_Factory(busProvider);
  }

  public static ScopedBus newInstance(AndroidBus bus) {
    return new ScopedBus(bus);
  }
}
