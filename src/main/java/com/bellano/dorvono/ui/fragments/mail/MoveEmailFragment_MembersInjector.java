/*
 * Fills a MoveEmailFragment's seven injected fields from Providers captured by the constructor or
 * create. injectMembers writes the inherited fields before the fragment's own: BaseFragment's
 * userUtil, appSettings and scopedBus, then AbstractInAppBillingFragment's inAppBillingApi and
 * userApi, then QueryFragment's dataApi, and finally MoveEmailFragment.emailApi.
 */
package com.bellano.dorvono.ui.fragments.mail;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.QueryFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoveEmailFragment_MembersInjector implements MembersInjector<MoveEmailFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<DataApi> dataApiProvider;

  private final Provider<EmailApi> emailApiProvider;

  /**
   * Only stores the providers; no get() happens until injectMembers, so building this object
   * creates none of the dependencies.
   */
  public MoveEmailFragment_MembersInjector(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<DataApi> dataApiProvider,
      Provider<EmailApi> emailApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.dataApiProvider = dataApiProvider;
    this.emailApiProvider = emailApiProvider;
  }

  public static MembersInjector<MoveEmailFragment> create(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<DataApi> dataApiProvider,
      Provider<EmailApi> emailApiProvider) {
    return new MoveEmailFragment_MembersInjector(
        userUtilProvider,
        appSettingsProvider,
        scopedBusProvider,
        inAppBillingApiProvider,
        userApiProvider,
        dataApiProvider,
        emailApiProvider);
  }

  /**
   * Each call fetches one value per provider, so injecting two fragments yields shared or separate
   * instances according to each binding's scope; nothing checks for null.
   */
  @Override
  public void injectMembers(MoveEmailFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, dataApiProvider.get());
    injectEmailApi(instance, emailApiProvider.get());
  }

  /**
   * Public and static so emailApi can be set alone. MoveEmailFragment's onFolderSelected
   * dereferences this field, so it must be set before a folder is picked.
   */
  public static void injectEmailApi(MoveEmailFragment instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }
}
