/*
 * Sets DataApi's userUtil field from a provider. injectUserUtil is public and static, which lets a
 * subclass's injector, such as EncryptionApi's, fill the inherited field.
 */
package com.bellano.dorvono.serviceapi;

import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataApi_MembersInjector implements MembersInjector<DataApi> {
  private final Provider<UserUtil> userUtilProvider;

  public DataApi_MembersInjector(Provider<UserUtil> userUtilProvider) {
    this.userUtilProvider = userUtilProvider;
  }

  public static MembersInjector<DataApi> create(Provider<UserUtil> userUtilProvider) {
    return new DataApi_MembersInjector(userUtilProvider);
  }

  @Override
  public void injectMembers(DataApi instance) {
    // The provider is queried once for each instance injected.
    injectUserUtil(instance, userUtilProvider.get());
  }

  public static void injectUserUtil(DataApi instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }
}
