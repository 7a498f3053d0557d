/*
 * Assigns the two @Inject fields of a SetCurrentEmailCallable from Dagger providers, taking a
 * fresh value from each provider on every injectMembers call. The fields are package-private, so
 * this class must stay in the same package as the callable. The static inject methods set one
 * field each and can be used on their own.
 */
package com.bellano.dorvono.tasks;

import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetCurrentEmailCallable_MembersInjector implements MembersInjector<SetCurrentEmailCallable> {
  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  private final Provider<UserUtil> userUtilProvider;

  public SetCurrentEmailCallable_MembersInjector(
      Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<UserUtil> userUtilProvider) {
    this.emailSettingsApiProvider = emailSettingsApiProvider;
    this.userUtilProvider = userUtilProvider;
  }

  public static MembersInjector<SetCurrentEmailCallable> create(
      Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<UserUtil> userUtilProvider) {
    return new SetCurrentEmailCallable_MembersInjector(emailSettingsApiProvider, userUtilProvider);
  }

  @Override
  public void injectMembers(SetCurrentEmailCallable instance) {
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
    injectUserUtil(instance, userUtilProvider.get());
  }

  public static void injectEmailSettingsApi(SetCurrentEmailCallable instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }

  public static void injectUserUtil(SetCurrentEmailCallable instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }
}
