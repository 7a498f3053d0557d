/*
 * A Dagger Factory for InAppBillingApi. get() calls the static provideInAppBillingApi, which asks
 * the module again each time, and create does the same as the constructor.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideInAppBillingApiFactory implements Factory<InAppBillingApi> {
  private final DaggerModule module;

  public DaggerModule_ProvideInAppBillingApiFactory(DaggerModule module) {  
    this.module = module;
  }

  @Override
  public InAppBillingApi get() {  
    return provideInAppBillingApi(module);
  }

  public static DaggerModule_ProvideInAppBillingApiFactory create(DaggerModule module) {  
    return new DaggerModule_ProvideInAppBillingApiFactory(module);  
  }

  /**
   * checkNotNull makes a null from the module fail at once with NullPointerException and this
   * message.
   */
  public static InAppBillingApi provideInAppBillingApi(DaggerModule module) {
    return Preconditions.checkNotNull(
        module.provideInAppBillingApi(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
