/*
 * Sets the userUtil field of a SignEncryptUnsecureEmailCallable from a Provider<UserUtil>, either
 * through injectMembers or directly through the static injectUserUtil.
 */
package com.bellano.dorvono.tasks.pgp;

import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignEncryptUnsecureEmailCallable_MembersInjector implements MembersInjector<SignEncryptUnsecureEmailCallable> {
  private final Provider<UserUtil> userUtilProvider;

  public SignEncryptUnsecureEmailCallable_MembersInjector(Provider<UserUtil> userUtilProvider) {
    this.userUtilProvider = userUtilProvider;
  }

  public static MembersInjector<SignEncryptUnsecureEmailCallable> create(
      Provider<UserUtil> userUtilProvider) {
    return new SignEncryptUnsecureEmailCallable_MembersInjector(userUtilProvider);
  }

  @Override
  public void injectMembers(SignEncryptUnsecureEmailCallable instance) {
    // Each injection asks the provider again, so whether tasks share one UserUtil depends on the
    // provider's scope.
    injectUserUtil(instance, userUtilProvider.get());
  }

  public static void injectUserUtil(SignEncryptUnsecureEmailCallable instance, UserUtil userUtil) {
    // Direct field assignment relies on userUtil being package-private.
    instance.userUtil = userUtil;
  }
}
