/*
 * A Dagger Factory that hands out the module's Application on each get() by calling the static
 * provideApplication, which other code can also call without building a factory.
 */
package com.bellano.dorvono.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideApplicationFactory implements Factory<Application> {
  private final DaggerModule module;

  public DaggerModule_ProvideApplicationFactory(DaggerModule module) {  
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static DaggerModule_ProvideApplicationFactory create(DaggerModule module) {  
    return new DaggerModule_ProvideApplicationFactory(module);
  }

  /**
   * If the module returns null, this fails here with NullPointerException instead of at an
   * injection site.
   */
  public static Application provideApplication(DaggerModule module) {
    return Preconditions.checkNotNull(
        module.provideApplication(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
