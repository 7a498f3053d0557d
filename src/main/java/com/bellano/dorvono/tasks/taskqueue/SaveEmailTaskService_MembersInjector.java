/*
 * Fills SaveEmailTaskService's queue field from a Provider, calling get() once per injectMembers
 * call. The static injectQueue lets a caller set the field directly with a queue it already holds.
 */
package com.bellano.dorvono.tasks.taskqueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveEmailTaskService_MembersInjector implements MembersInjector<SaveEmailTaskService> {
  private final Provider<SaveEmailTaskQueue> queueProvider;

  public SaveEmailTaskService_MembersInjector(Provider<SaveEmailTaskQueue> queueProvider) {
    this.queueProvider = queueProvider;
  }

  public static MembersInjector<SaveEmailTaskService> create(Provider<SaveEmailTaskQueue> queueProvider) {
    return new SaveEmailTaskService_MembersInjector(queueProvider);
  }

  @Override
  public void injectMembers(SaveEmailTaskService instance) {
    injectQueue(instance, queueProvider.get());
  }

  public static void injectQueue(SaveEmailTaskService instance, SaveEmailTaskQueue queue) {
    instance.queue = queue;
  }
}
