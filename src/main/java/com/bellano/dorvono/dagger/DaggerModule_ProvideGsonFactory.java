/*
 * A Dagger Factory for Gson. Each get() calls the module through the static provideGson, and the
 * task queue providers take the Gson this binding yields.
 */
package com.bellano.dorvono.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideGsonFactory implements Factory<Gson> {
  private final DaggerModule module;

  public DaggerModule_ProvideGsonFactory(DaggerModule module) {  
    this.module = module;
  }

  @Override
  public Gson get() {  
    return provideGson(module);
  }

  public static DaggerModule_ProvideGsonFactory create(DaggerModule module) {  
    return new DaggerModule_ProvideGsonFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null instead of a Gson.
   */
  public static Gson provideGson(DaggerModule module) {
    return Preconditions.checkNotNull(
        module.provideGson(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
