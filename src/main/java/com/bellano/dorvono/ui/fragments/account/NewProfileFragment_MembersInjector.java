/*
 * Fills the injectable fields of a NewProfileFragment from eight providers, working down its class
 * chain. The constructor or create stores them. injectMembers passes one value from each provider
 * to BaseFragment's and AbstractInAppBillingFragment's injectors, then to EditProfileFragment's,
 * and finally stores an AppSettings in the field NewProfileFragment declares itself. Each provider
 * feeds exactly one field.
 */
package com.bellano.dorvono.ui.fragments.account;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProfileFragment_MembersInjector implements MembersInjector<NewProfileFragment> {
  /**
   * Types appear twice (UserUtil, UserApi, AppSettings) because fields of each type are declared
   * at different class levels; the second provider of each pair serves the lower level.
   */
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserUtil> userUtilProvider2;

  private final Provider<UserApi> userApiProvider2;

  private final Provider<AppSettings> appSettingsProvider2;

  /**
   * Parameter order must match create and the assignments made in injectMembers; swapping
   * same-typed providers compiles but fills the wrong field.
   */
  public NewProfileFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserUtil> userUtilProvider2, Provider<UserApi> userApiProvider2,
      Provider<AppSettings> appSettingsProvider2) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.userUtilProvider2 = userUtilProvider2;
    this.userApiProvider2 = userApiProvider2;
    this.appSettingsProvider2 = appSettingsProvider2;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor.
   */
  public static MembersInjector<NewProfileFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider, Provider<UserUtil> userUtilProvider2,
      Provider<UserApi> userApiProvider2, Provider<AppSettings> appSettingsProvider2) {
    return new NewProfileFragment_MembersInjector(
        userUtilProvider,
        appSettingsProvider,
        scopedBusProvider,
        inAppBillingApiProvider,
        userApiProvider,
        userUtilProvider2,
        userApiProvider2,
        appSettingsProvider2);
  }

  /**
   * Superclass fields are filled before subclass fields, so the fragment's own field is written
   * only after every inherited one is set.
   */
  @Override
  public void injectMembers(NewProfileFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    // EditProfileFragment_MembersInjector needs no import because it sits in this package.
    EditProfileFragment_MembersInjector.injectUserUtil(instance, userUtilProvider2.get());
    EditProfileFragment_MembersInjector.injectUserApi(instance, userApiProvider2.get());
    // Fills the appSettings declared in NewProfileFragment, which onCreate uses to record the
    // setup state; it comes from a different provider than the BaseFragment-level AppSettings.
    injectAppSettings(instance, appSettingsProvider2.get());
  }

  /**
   * Public and static so any injector for this fragment can set the field the same way; the value
   * is stored as given, null included.
   */
  public static void injectAppSettings(NewProfileFragment instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
