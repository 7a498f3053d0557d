/*
 * Fills both injected fields of an EncryptionApi: first the inherited userUtil through
 * DataApi_MembersInjector's static setter, then keyApi directly. The constructor and the create
 * factory only store the two providers. Each provider is queried once per injectMembers call, at
 * injection time.
 */
package com.bellano.dorvono.serviceapi.pgp;

import com.bellano.dorvono.serviceapi.DataApi_MembersInjector;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EncryptionApi_MembersInjector implements MembersInjector<EncryptionApi> {
  private final Provider<UserUtil> userUtilProvider;
  private final Provider<KeyApi> keyApiProvider;

  public EncryptionApi_MembersInjector(
      Provider<UserUtil> userUtilProvider, Provider<KeyApi> keyApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.keyApiProvider = keyApiProvider;
  }

  public static MembersInjector<EncryptionApi> create(
      Provider<UserUtil> userUtilProvider, Provider<KeyApi> keyApiProvider) {
    return new EncryptionApi_MembersInjector(userUtilProvider, keyApiProvider);
  }

  @Override
  public void injectMembers(EncryptionApi instance) {
    DataApi_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    injectKeyApi(instance, keyApiProvider.get());
  }

  public static void injectKeyApi(EncryptionApi instance, KeyApi keyApi) {
    instance.keyApi = keyApi;
  }
}
