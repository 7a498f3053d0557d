/*
 * A Dagger Factory for DataApi. Both get() and the static provideDataApi call the module each
 * time, so this class holds nothing beyond the module reference.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.serviceapi.DataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideDataApiFactory implements Factory<DataApi> {
  private final DaggerModule module;

  public DaggerModule_ProvideDataApiFactory(DaggerModule module) {  
    this.module = module;
  }

  @Override
  public DataApi get() {  
    return provideDataApi(module);
  }

  public static DaggerModule_ProvideDataApiFactory create(DaggerModule module) {  
    return new DaggerModule_ProvideDataApiFactory(module);  
  }

  /**
   * Fails with NullPointerException and the message below if the module yields null.
   */
  public static DataApi provideDataApi(DaggerModule module) {
    return Preconditions.checkNotNull(
        module.provideDataApi(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
