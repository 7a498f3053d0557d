/*
 * Supplies SaveEmailTaskQueue values to Dagger by resolving a Gson and passing it to
 * DaggerModule.provideSaveEmailTaskQueue, and turns a null result into an exception. get and the
 * static helper share one path, so either route applies the same check.
 */
package com.bellano.dorvono.dagger;

import com.google.gson.Gson;
import com.bellano.dorvono.tasks.taskqueue.SaveEmailTaskQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerModule_ProvideSaveEmailTaskQueueFactory
    implements Factory<SaveEmailTaskQueue> {
  private final DaggerModule module;

  private final Provider<Gson> gsonProvider;

  public DaggerModule_ProvideSaveEmailTaskQueueFactory(
      DaggerModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SaveEmailTaskQueue get() {
    return provideSaveEmailTaskQueue(module, gsonProvider.get());
  }

  public static DaggerModule_ProvideSaveEmailTaskQueueFactory create(
      DaggerModule module, Provider<Gson> gsonProvider) {
    return new DaggerModule_ProvideSaveEmailTaskQueueFactory(module, gsonProvider);
  }

  public static SaveEmailTaskQueue provideSaveEmailTaskQueue(
      DaggerModule instance, Gson gson) {
    // Preconditions throws a NullPointerException with the message below when the module yields
    // null, so no null queue reaches an injection site.
    return Preconditions.checkNotNull(
        instance.provideSaveEmailTaskQueue(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
