/*
 * Fills SignEncryptCallable's package-private userUtil field from a Provider<UserUtil>.
 */
package com.bellano.dorvono.tasks.pgp;

import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignEncryptCallable_MembersInjector implements MembersInjector<SignEncryptCallable> {
  private final Provider<UserUtil> userUtilProvider;

  public SignEncryptCallable_MembersInjector(Provider<UserUtil> userUtilProvider) {
    this.userUtilProvider = userUtilProvider;
  }

  /**
   * Static factory, equivalent to the constructor, that binds one provider to the returned
   * injector.
   */
  public static MembersInjector<SignEncryptCallable> create(Provider<UserUtil> userUtilProvider) {
    return new SignEncryptCallable_MembersInjector(userUtilProvider);
  }

  @Override
  public void injectMembers(SignEncryptCallable instance) {
    // Pulls a UserUtil from the provider on each call and delegates to injectUserUtil.
    injectUserUtil(instance, userUtilProvider.get());
  }

  public static void injectUserUtil(SignEncryptCallable instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }
}
