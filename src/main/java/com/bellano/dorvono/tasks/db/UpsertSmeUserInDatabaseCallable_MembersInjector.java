/*
 * A Dagger MembersInjector that fills the two injected fields of UpsertSmeUserInDatabaseCallable
 * from providers. create() builds it from the two providers. injectMembers() takes one value from
 * each provider and hands it to the static setters, which write the fields directly and can also
 * be called on their own.
 */
package com.bellano.dorvono.tasks.db;

import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpsertSmeUserInDatabaseCallable_MembersInjector
    implements MembersInjector<UpsertSmeUserInDatabaseCallable> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<UserUtil> userUtilProvider;

  public UpsertSmeUserInDatabaseCallable_MembersInjector(
      Provider<AppSettings> appSettingsProvider, Provider<UserUtil> userUtilProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.userUtilProvider = userUtilProvider;
  }

  public static MembersInjector<UpsertSmeUserInDatabaseCallable> create(
      Provider<AppSettings> appSettingsProvider, Provider<UserUtil> userUtilProvider) {
    return new UpsertSmeUserInDatabaseCallable_MembersInjector(
        appSettingsProvider, userUtilProvider);
  }

  @Override
  public void injectMembers(UpsertSmeUserInDatabaseCallable instance) {
    // get() is called on each provider for every injection, so whether instances are shared
    // depends on how each provider is bound.
    injectAppSettings(instance, appSettingsProvider.get());
    injectUserUtil(instance, userUtilProvider.get());
  }

  public static void injectAppSettings(
      UpsertSmeUserInDatabaseCallable instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectUserUtil(
      UpsertSmeUserInDatabaseCallable instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }
}
