/*
 * Fills the injectable fields of a SignApi. injectMembers takes one value from each of its two
 * providers, writes the user utility through the DataApi injector and then sets keyApi. The static
 * injectKeyApi lets a caller set that one field on its own.
 */
package com.bellano.dorvono.serviceapi.pgp;

import com.bellano.dorvono.serviceapi.DataApi_MembersInjector;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignApi_MembersInjector implements MembersInjector<SignApi> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<KeyApi> keyApiProvider;

  public SignApi_MembersInjector(Provider<UserUtil> userUtilProvider, Provider<KeyApi> keyApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.keyApiProvider = keyApiProvider;
  }

  public static MembersInjector<SignApi> create(Provider<UserUtil> userUtilProvider, Provider<KeyApi> keyApiProvider) {
    return new SignApi_MembersInjector(userUtilProvider, keyApiProvider);
  }

  @Override
  public void injectMembers(SignApi instance) {
    // The inherited DataApi field is set before the SignApi field. Each injectMembers call asks
    // both providers again, so the providers decide whether values are shared.
    DataApi_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    injectKeyApi(instance, keyApiProvider.get());
  }

  public static void injectKeyApi(SignApi instance, KeyApi keyApi) {
    instance.keyApi = keyApi;
  }
}
