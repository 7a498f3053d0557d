/*
 * A Dagger Factory that returns the module's Context on each get(), through the static
 * provideContext. That Context is the same application object the Application factory returns.
 */
package com.bellano.dorvono.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideContextFactory implements Factory<Context> {
  private final DaggerModule module;

  public DaggerModule_ProvideContextFactory(DaggerModule module) {  
    this.module = module;
  }

  @Override
  public Context get() {  
    return provideContext(module);
  }

  public static DaggerModule_ProvideContextFactory create(DaggerModule module) {  
    return new DaggerModule_ProvideContextFactory(module);
  }

  /**
   * A null from the module raises NullPointerException with the message below instead of being
   * returned.
   */
  public static Context provideContext(DaggerModule module) {
    return Preconditions.checkNotNull(
        module.provideContext(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
