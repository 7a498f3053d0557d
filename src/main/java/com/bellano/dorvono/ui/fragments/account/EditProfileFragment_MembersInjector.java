/*
 * Fills an EditProfileFragment's injected fields from seven Dagger providers, in class order.
 * BaseFragment gets userUtil, appSettings and scopedBus. AbstractInAppBillingFragment gets
 * inAppBillingApi and userApi. The fragment itself gets userUtil and userApi. UserUtil and UserApi
 * each come from two providers, one for the base-class setter and one for this class's setter, and
 * each value is fetched separately.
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

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  /**
   * This UserUtil provider feeds BaseFragment_MembersInjector. editProfileUserUtilProvider below
   * feeds this class's own setter.
   */
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  /**
   * This UserApi provider feeds the in-app-billing base injector. editProfileUserApiProvider feeds
   * this class's own setter.
   */
  private final Provider<UserApi> userApiProvider;

  private final Provider<UserUtil> editProfileUserUtilProvider;

  private final Provider<UserApi> editProfileUserApiProvider;

  public EditProfileFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserUtil> editProfileUserUtilProvider,
      Provider<UserApi> editProfileUserApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.editProfileUserUtilProvider = editProfileUserUtilProvider;
    this.editProfileUserApiProvider = editProfileUserApiProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider, Provider<UserUtil> editProfileUserUtilProvider,
      Provider<UserApi> editProfileUserApiProvider) {
    return new EditProfileFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider, editProfileUserUtilProvider, editProfileUserApiProvider);
  }

  /**
   * Superclass setters run before this class's, so the values from the two editProfile providers
   * are the last ones written by this call.
   */
  @Override
  public void injectMembers(EditProfileFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    // Uses the static setters declared below. They assign instance.userUtil and instance.userApi
    // as reached through an EditProfileFragment reference.
    injectUserUtil(instance, editProfileUserUtilProvider.get());
    injectUserApi(instance, editProfileUserApiProvider.get());
  }

  /**
   * Assigns the field directly, so it must be accessible from this package.
   */
  public static void injectUserUtil(EditProfileFragment instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }

  public static void injectUserApi(EditProfileFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
