/*
 * Fills SignCallable's userUtil field from a Provider<UserUtil>, either through injectMembers or
 * through the static injectUserUtil.
 */
package com.bellano.dorvono.tasks.pgp;

import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignCallable_MembersInjector implements MembersInjector<SignCallable> {
  private final Provider<UserUtil> userUtilProvider;

  public SignCallable_MembersInjector(Provider<UserUtil> userUtilProvider) {
    this.userUtilProvider = userUtilProvider;
  }

  public static MembersInjector<SignCallable> create(Provider<UserUtil> userUtilProvider) {
    return new SignCallable_MembersInjector(userUtilProvider);
  }

  @Override
  public void injectMembers(SignCallable instance) {
    // Calls get() on every injection, so whether instances share one UserUtil depends on the
    // provider's binding.
    injectUserUtil(instance, userUtilProvider.get());
  }

  /**
   * Assigns the field directly, which works only because userUtil is not private and both classes
   * share a package.
   */
  public static void injectUserUtil(SignCallable instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }
}
