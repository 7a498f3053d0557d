/*
 * Dagger members injector that sets the scopedBus field of GenerateEmailPasswordKeyCallable from a
 * provider. injectMembers asks the provider for an instance on each call, so scoping decides
 * whether instances are shared.
 */
package com.bellano.dorvono.tasks.pgp;

import com.bellano.dorvono.eventbus.ScopedBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenerateEmailPasswordKeyCallable_MembersInjector implements MembersInjector<GenerateEmailPasswordKeyCallable> {
  private final Provider<ScopedBus> scopedBusProvider;

  public GenerateEmailPasswordKeyCallable_MembersInjector(Provider<ScopedBus> scopedBusProvider) {  
    this.scopedBusProvider = scopedBusProvider;
  }

  public static MembersInjector<GenerateEmailPasswordKeyCallable> create(Provider<ScopedBus> scopedBusProvider) {  
    return new GenerateEmailPasswordKeyCallable_MembersInjector(scopedBusProvider);
  }

  @Override
  public void injectMembers(GenerateEmailPasswordKeyCallable instance) {  
    injectScopedBus(instance, scopedBusProvider.get());
  }

  /**
   * Writes the field directly, which requires scopedBus to be non-private and in the same package.
   */
  public static void injectScopedBus(GenerateEmailPasswordKeyCallable instance, ScopedBus scopedBus) {  
    instance.scopedBus = scopedBus;
  }
}
