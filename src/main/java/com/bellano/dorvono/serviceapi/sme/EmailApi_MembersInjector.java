/*
 * Fills the injectable fields of an EmailApi in one pass. injectMembers pulls a UserUtil and an
 * EmailSettingsApi from the providers given at construction. It hands the first to the DataApi
 * injector for the inherited field and assigns the second to emailSettingsApi.
 */
package com.bellano.dorvono.serviceapi.sme;

import com.bellano.dorvono.serviceapi.DataApi_MembersInjector;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailApi_MembersInjector implements MembersInjector<EmailApi> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  public EmailApi_MembersInjector(Provider<UserUtil> userUtilProvider, Provider<EmailSettingsApi> emailSettingsApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
  }

  public static MembersInjector<EmailApi> create(Provider<UserUtil> userUtilProvider, Provider<EmailSettingsApi> emailSettingsApiProvider) {
    return new EmailApi_MembersInjector(userUtilProvider, emailSettingsApiProvider);
  }

  @Override
  public void injectMembers(EmailApi instance) {
    DataApi_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
  }

  /**
   * Writes the field directly, so emailSettingsApi must stay visible within this package. A null
   * argument is stored as is, with no check.
   */
  public static void injectEmailSettingsApi(EmailApi instance, EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }
}
