/*
 * Fills the injected fields of a SetMailboxBehaviorFragment from eight providers, one for each
 * field along its class hierarchy. injectMembers starts with the base-fragment fields (user
 * utility, settings, scoped bus). It then fills the in-app billing parent's billing and user APIs
 * and the query parent's data API. It ends with this fragment's own email settings and email APIs,
 * calling get() on each provider once per call. The static inject methods for the fragment's own
 * fields let other code set just those two fields.
 */
package com.bellano.dorvono.ui.fragments.settings;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.QueryFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetMailboxBehaviorFragment_MembersInjector implements MembersInjector<SetMailboxBehaviorFragment> {
  /**
   * The providers are stored in the same order in which their fields are injected.
   */
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  /**
   * Feeds a field declared by the in-app billing fragment, which this fragment inherits.
   */
  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  /**
   * Feeds the data API that the query parent uses to load rows such as the folder list.
   */
  private final Provider<DataApi> dataApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  private final Provider<EmailApi> emailApiProvider;

  public SetMailboxBehaviorFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider,
      Provider<DataApi> dataApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider,
      Provider<EmailApi> emailApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.dataApiProvider = dataApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
    this.emailApiProvider = emailApiProvider;
  }

  /**
   * Same as the constructor, returned as the general MembersInjector type; the argument order must
   * match.
   */
  public static MembersInjector<SetMailboxBehaviorFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider, Provider<DataApi> dataApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<EmailApi> emailApiProvider) {
    return new SetMailboxBehaviorFragment_MembersInjector(
        userUtilProvider,
        appSettingsProvider,
        scopedBusProvider,
        inAppBillingApiProvider,
        userApiProvider,
        dataApiProvider,
        emailSettingsApiProvider,
        emailApiProvider);
  }

  /**
   * Ancestor fields are filled before the fragment's own, and each provider is asked once per
   * call, so each binding's scope decides whether instances are shared.
   */
  @Override
  public void injectMembers(SetMailboxBehaviorFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, dataApiProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
    injectEmailApi(instance, emailApiProvider.get());
  }

  /**
   * Writes the protected field directly, which compiles because this injector shares the
   * fragment's package.
   */
  public static void injectEmailSettingsApi(
      SetMailboxBehaviorFragment instance, EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }

  /**
   * Sets the email API that the fragment uses to reload the folder list after a successful setting
   * call.
   */
  public static void injectEmailApi(SetMailboxBehaviorFragment instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }
}
