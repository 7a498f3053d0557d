/*
 * Fills a ManageInactiveKeysFragment's injected fields from seven Providers, one per field.
 * injectMembers passes the first six to the static injectors of BaseFragment,
 * AbstractInAppBillingFragment and QueryFragment, then sets keyApi itself. It calls get() on each
 * provider at injection time, so whether an object is shared between fragments depends on how the
 * provider is scoped. create is the factory entry point; the constructor only stores the
 * providers.
 */
package com.bellano.dorvono.ui.fragments.settings;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.QueryFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageInactiveKeysFragment_MembersInjector implements MembersInjector<ManageInactiveKeysFragment> {
  /**
   * Providers are stored rather than values, so each injectMembers call gets its objects when it
   * runs.
   */
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<DataApi> dataApiProvider;

  private final Provider<KeyApi> keyApiProvider;

  public ManageInactiveKeysFragment_MembersInjector(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider, Provider<DataApi> dataApiProvider, Provider<KeyApi> keyApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.dataApiProvider = dataApiProvider;
    this.keyApiProvider = keyApiProvider;
  }

  public static MembersInjector<ManageInactiveKeysFragment> create(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider, Provider<DataApi> dataApiProvider, Provider<KeyApi> keyApiProvider) {
    return new ManageInactiveKeysFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider, dataApiProvider, keyApiProvider);
  }

  @Override
  public void injectMembers(ManageInactiveKeysFragment instance) {
    // Base class fields are set first, from the outermost class inward, and this class's keyApi is
    // set last.
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, dataApiProvider.get());
    injectKeyApi(instance, keyApiProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the fragment's
   * package. Other injection code can reuse this static method.
   */
  public static void injectKeyApi(ManageInactiveKeysFragment instance, KeyApi keyApi) {
    instance.keyApi = keyApi;
  }
}
