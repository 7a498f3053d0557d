/*
 * Fills the injectable fields of an InAppBillingApi. injectMembers gets a UserUtil and an
 * AppSettings from its providers. It passes the UserUtil to the DataApi injector for the inherited
 * field, then sets appSettings.
 */
package com.bellano.dorvono.serviceapi.sme;

import com.bellano.dorvono.serviceapi.DataApi_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppBillingApi_MembersInjector implements MembersInjector<InAppBillingApi> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public InAppBillingApi_MembersInjector(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<InAppBillingApi> create(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider) {
    return new InAppBillingApi_MembersInjector(userUtilProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(InAppBillingApi instance) {
    DataApi_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Sets the appSettings field that verifyPurchase uses to record a pending purchase and to clear
   * it on success. The field must be set before verifyPurchase runs, or that call throws a
   * NullPointerException on its first use of the field.
   */
  public static void injectAppSettings(InAppBillingApi instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
