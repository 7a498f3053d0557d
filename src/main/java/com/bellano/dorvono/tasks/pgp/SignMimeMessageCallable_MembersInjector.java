/*
 * Supplies SignMimeMessageCallable's userUtil from a Provider<UserUtil>.
 */
package com.bellano.dorvono.tasks.pgp;

import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignMimeMessageCallable_MembersInjector implements MembersInjector<SignMimeMessageCallable> {
  private final Provider<UserUtil> userUtilProvider;

  public SignMimeMessageCallable_MembersInjector(Provider<UserUtil> userUtilProvider) {
    this.userUtilProvider = userUtilProvider;
  }

  /**
   * Wraps the provider in a new injector that holds no other state.
   */
  public static MembersInjector<SignMimeMessageCallable> create(Provider<UserUtil> userUtilProvider) {
    return new SignMimeMessageCallable_MembersInjector(userUtilProvider);
  }

  @Override
  public void injectMembers(SignMimeMessageCallable instance) {
    // Asks the provider for a UserUtil on every call, then assigns it through injectUserUtil.
    injectUserUtil(instance, userUtilProvider.get());
  }

  public static void injectUserUtil(SignMimeMessageCallable instance, UserUtil userUtil) {
    // This works because userUtil is protected and both classes share a package.
    instance.userUtil = userUtil;
  }
}
