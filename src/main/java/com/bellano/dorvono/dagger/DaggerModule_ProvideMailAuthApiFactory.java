/*
 * Supplies MailAuthApi values to Dagger by delegating to DaggerModule.provideMailAuthApi. get
 * routes through the static helper, so a caller holding only the module gets the same null check.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.serviceapi.sme.MailAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideMailAuthApiFactory
    implements Factory<MailAuthApi> {
  private final DaggerModule module;

  public DaggerModule_ProvideMailAuthApiFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public MailAuthApi get() {
    return provideMailAuthApi(module);
  }

  public static DaggerModule_ProvideMailAuthApiFactory create(DaggerModule module) {
    return new DaggerModule_ProvideMailAuthApiFactory(module);
  }

  public static MailAuthApi provideMailAuthApi(DaggerModule instance) {
    // If the module returns null, this throws a NullPointerException carrying this message, so the
    // null is never injected.
    return Preconditions.checkNotNull(instance.provideMailAuthApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
