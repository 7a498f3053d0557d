/*
 * Supplies EncryptionApi values to Dagger by calling DaggerModule.providesEncryptionApi on each
 * get and rejecting a null result. The module is bound once at construction and used by every
 * later call.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.serviceapi.pgp.EncryptionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvidesEncryptionApiFactory
    implements Factory<EncryptionApi> {
  private final DaggerModule module;

  public DaggerModule_ProvidesEncryptionApiFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public EncryptionApi get() {
    return providesEncryptionApi(module);
  }

  public static DaggerModule_ProvidesEncryptionApiFactory create(DaggerModule module) {
    return new DaggerModule_ProvidesEncryptionApiFactory(module);
  }

  /**
   * Can be called without a factory instance when only the module is at hand.
   */
  public static EncryptionApi providesEncryptionApi(DaggerModule instance) {
    return Preconditions.checkNotNull(instance.providesEncryptionApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
