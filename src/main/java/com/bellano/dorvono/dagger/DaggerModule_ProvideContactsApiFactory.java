/*
 * A Dagger Factory for ContactsApi. get() goes through the static provideContactsApi, which calls
 * the module again on each use; this class keeps no instance of its own.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.serviceapi.sme.ContactsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideContactsApiFactory implements Factory<ContactsApi> {
  private final DaggerModule module;

  public DaggerModule_ProvideContactsApiFactory(DaggerModule module) {  
    this.module = module;
  }

  @Override
  public ContactsApi get() {  
    return provideContactsApi(module);
  }

  public static DaggerModule_ProvideContactsApiFactory create(DaggerModule module) {  
    return new DaggerModule_ProvideContactsApiFactory(module);  
  }

  /**
   * checkNotNull turns a null from the module into a NullPointerException that carries the message
   * below.
   */
  public static ContactsApi provideContactsApi(DaggerModule module) {
    return Preconditions.checkNotNull(
        module.provideContactsApi(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
