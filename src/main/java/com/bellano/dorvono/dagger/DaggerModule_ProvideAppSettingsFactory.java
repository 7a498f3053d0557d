/*
 * Wraps DaggerModule.provideAppSettings as a Dagger Factory. get() and the static method each call
 * the module on every use, and this class caches nothing.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.utils.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideAppSettingsFactory implements Factory<AppSettings> {
  private final DaggerModule module;

  public DaggerModule_ProvideAppSettingsFactory(DaggerModule module) {  
    this.module = module;
  }

  @Override
  public AppSettings get() {  
    return provideAppSettings(module);
  }

  public static DaggerModule_ProvideAppSettingsFactory create(DaggerModule module) {  
    return new DaggerModule_ProvideAppSettingsFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null, so callers never get
   * a null AppSettings.
   */
  public static AppSettings provideAppSettings(DaggerModule module) {
    return Preconditions.checkNotNull(
        module.provideAppSettings(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
