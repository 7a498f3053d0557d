/*
 * Injects all six fields a QueryFragment carries, inherited ones included. injectMembers takes one
 * value per Provider and writes BaseFragment's fields through BaseFragment_MembersInjector's
 * static setters, then the two billing fields through
 * AbstractInAppBillingFragment_MembersInjector, then its own dataApi, so superclass fields are set
 * before subclass ones. create and the constructor only store the providers; nothing is fetched
 * until injectMembers runs.
 */
package com.bellano.dorvono.ui.fragments.common;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueryFragment_MembersInjector implements MembersInjector<QueryFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<DataApi> dataApiProvider;

  public QueryFragment_MembersInjector(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<DataApi> dataApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.dataApiProvider = dataApiProvider;
  }

  public static MembersInjector<QueryFragment> create(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<DataApi> dataApiProvider) {
    return new QueryFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider, dataApiProvider);
  }

  @Override
  public void injectMembers(QueryFragment instance) {
    // Reuses the superclass injectors' setters so each field is written by the code that owns it,
    // in superclass-first order.
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    injectDataApi(instance, dataApiProvider.get());
  }

  /**
   * Static so that injectors for QueryFragment subclasses can set dataApi as well.
   */
  public static void injectDataApi(QueryFragment instance, DataApi dataApi) {
    instance.dataApi = dataApi;
  }
}
