/*
 * A Dagger Factory for EmailApi. get() delegates to the static provideEmailApi, which calls the
 * module method on each use, and the factory stores no result.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.serviceapi.sme.EmailApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideEmailApiFactory implements Factory<EmailApi> {
  private final DaggerModule module;

  public DaggerModule_ProvideEmailApiFactory(DaggerModule module) {  
    this.module = module;
  }

  @Override
  public EmailApi get() {  
    return provideEmailApi(module);
  }

  public static DaggerModule_ProvideEmailApiFactory create(DaggerModule module) {  
    return new DaggerModule_ProvideEmailApiFactory(module);  
  }

  /**
   * checkNotNull rejects a null from the module by throwing NullPointerException with this
   * message.
   */
  public static EmailApi provideEmailApi(DaggerModule module) {
    return Preconditions.checkNotNull(
        module.provideEmailApi(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
