/*
 * Sets UserApi's dependencies from three providers. injectMembers calls get() on each provider for
 * every instance it fills, hands the UserUtil to the DataApi injector, then assigns the KeyApi and
 * PasswordKeyTaskQueue fields directly. The static inject methods let one field be set without a
 * provider.
 */
package com.bellano.dorvono.serviceapi.sme;

import com.bellano.dorvono.serviceapi.DataApi_MembersInjector;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.tasks.taskqueue.PasswordKeyTaskQueue;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserApi_MembersInjector implements MembersInjector<UserApi> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<KeyApi> keyApiProvider;

  private final Provider<PasswordKeyTaskQueue> passwordKeyTaskQueueProvider;

  public UserApi_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<KeyApi> keyApiProvider,
      Provider<PasswordKeyTaskQueue> passwordKeyTaskQueueProvider) {
    this.userUtilProvider = userUtilProvider;
    this.keyApiProvider = keyApiProvider;
    this.passwordKeyTaskQueueProvider = passwordKeyTaskQueueProvider;
  }

  public static MembersInjector<UserApi> create(Provider<UserUtil> userUtilProvider,
      Provider<KeyApi> keyApiProvider,
      Provider<PasswordKeyTaskQueue> passwordKeyTaskQueueProvider) {
    return new UserApi_MembersInjector(userUtilProvider, keyApiProvider, passwordKeyTaskQueueProvider);
  }

  @Override
  public void injectMembers(UserApi instance) {
    // UserUtil belongs to the DataApi superclass, so it is set through DataApi's own injector
    // before the two UserApi fields.
    DataApi_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    injectKeyApi(instance, keyApiProvider.get());
    injectPasswordKeyTaskQueue(instance, passwordKeyTaskQueueProvider.get());
  }

  public static void injectKeyApi(UserApi instance, KeyApi keyApi) {
    instance.keyApi = keyApi;
  }

  public static void injectPasswordKeyTaskQueue(UserApi instance,
      PasswordKeyTaskQueue passwordKeyTaskQueue) {
    instance.passwordKeyTaskQueue = passwordKeyTaskQueue;
  }
}
