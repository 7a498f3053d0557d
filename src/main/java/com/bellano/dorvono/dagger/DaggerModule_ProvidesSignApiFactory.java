/*
 * Supplies SignApi values to Dagger by passing each get to DaggerModule.providesSignApi through
 * the static helper below; this class keeps no cached value.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.serviceapi.pgp.SignApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvidesSignApiFactory implements Factory<SignApi> {
  private final DaggerModule module;

  public DaggerModule_ProvidesSignApiFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public SignApi get() {
    return providesSignApi(module);
  }

  public static DaggerModule_ProvidesSignApiFactory create(DaggerModule module) {
    return new DaggerModule_ProvidesSignApiFactory(module);
  }

  public static SignApi providesSignApi(DaggerModule instance) {
    // A null from the module becomes a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.providesSignApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
