/*
 * Supplies PasswordKeyTaskQueue values to Dagger. get pulls a Gson from its provider and hands it
 * to DaggerModule.providePasswordKeyTaskQueue through the static helper, which rejects null.
 * Callers that already hold a Gson can call the static helper directly and skip the provider.
 */
package com.bellano.dorvono.dagger;

import com.google.gson.Gson;
import com.bellano.dorvono.tasks.taskqueue.PasswordKeyTaskQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerModule_ProvidePasswordKeyTaskQueueFactory
    implements Factory<PasswordKeyTaskQueue> {
  private final DaggerModule module;

  /**
   * Resolved on every get, so each queue request receives whatever Gson the provider yields at
   * that moment.
   */
  private final Provider<Gson> gsonProvider;

  public DaggerModule_ProvidePasswordKeyTaskQueueFactory(
      DaggerModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PasswordKeyTaskQueue get() {
    return providePasswordKeyTaskQueue(module, gsonProvider.get());
  }

  public static DaggerModule_ProvidePasswordKeyTaskQueueFactory create(
      DaggerModule module, Provider<Gson> gsonProvider) {
    return new DaggerModule_ProvidePasswordKeyTaskQueueFactory(module, gsonProvider);
  }

  public static PasswordKeyTaskQueue providePasswordKeyTaskQueue(
      DaggerModule instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.providePasswordKeyTaskQueue(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
