/*
 * A Dagger Factory for EmailSettingsApi. Each get() reaches the module through the static
 * provideEmailSettingsApi, and create builds the same thing as the public constructor.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideEmailSettingsApiFactory implements Factory<EmailSettingsApi> {
  private final DaggerModule module;

  public DaggerModule_ProvideEmailSettingsApiFactory(DaggerModule module) {  
    this.module = module;
  }

  @Override
  public EmailSettingsApi get() {  
    return provideEmailSettingsApi(module);
  }

  public static DaggerModule_ProvideEmailSettingsApiFactory create(DaggerModule module) {  
    return new DaggerModule_ProvideEmailSettingsApiFactory(module);
  }

  /**
   * A null from the module never escapes: checkNotNull throws NullPointerException carrying the
   * message below.
   */
  public static EmailSettingsApi provideEmailSettingsApi(DaggerModule module) {
    return Preconditions.checkNotNull(
        module.provideEmailSettingsApi(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
