/*
 * Puts the UserUtil dependency into an OAuthInterceptorNew. injectMembers takes the provider's
 * current value and passes it to injectUserUtil, which assigns the package-visible field. Until
 * that runs, the interceptor's userUtil is null.
 */
package com.bellano.dorvono.network.retrofit;

import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OAuthInterceptorNew_MembersInjector
    implements MembersInjector<OAuthInterceptorNew> {
  private final Provider<UserUtil> userUtilProvider;

  public OAuthInterceptorNew_MembersInjector(Provider<UserUtil> userUtilProvider) {
    this.userUtilProvider = userUtilProvider;
  }

  public static MembersInjector<OAuthInterceptorNew> create(Provider<UserUtil> userUtilProvider) {
    return new OAuthInterceptorNew_MembersInjector(userUtilProvider);
  }

  @Override
  public void injectMembers(OAuthInterceptorNew instance) {
    injectUserUtil(instance, userUtilProvider.get());
  }

  public static void injectUserUtil(OAuthInterceptorNew instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }
}
