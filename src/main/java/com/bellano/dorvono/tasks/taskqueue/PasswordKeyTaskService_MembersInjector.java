/*
 * Fills PasswordKeyTaskService's queue field from a Provider, calling get() once per injectMembers
 * call; the field must be set before onStartCommand reads it.
 */
package com.bellano.dorvono.tasks.taskqueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordKeyTaskService_MembersInjector implements MembersInjector<PasswordKeyTaskService> {
  private final Provider<PasswordKeyTaskQueue> queueProvider;

  public PasswordKeyTaskService_MembersInjector(Provider<PasswordKeyTaskQueue> queueProvider) {
    this.queueProvider = queueProvider;
  }

  public static MembersInjector<PasswordKeyTaskService> create(Provider<PasswordKeyTaskQueue> queueProvider) {
    return new PasswordKeyTaskService_MembersInjector(queueProvider);
  }

  @Override
  public void injectMembers(PasswordKeyTaskService instance) {
    // Each injection asks the provider again, so which queue instance the service gets depends on
    // how the provider is scoped.
    injectQueue(instance, queueProvider.get());
  }

  public static void injectQueue(PasswordKeyTaskService instance, PasswordKeyTaskQueue queue) {
    instance.queue = queue;
  }
}
