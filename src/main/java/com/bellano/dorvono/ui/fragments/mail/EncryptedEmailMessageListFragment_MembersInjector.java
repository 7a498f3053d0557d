/*
 * Fills the injected fields of an EncryptedEmailMessageListFragment from eight providers stored by
 * create or the constructor. injectMembers fetches each provider once per call and writes the base
 * fragment fields through BaseFragment_MembersInjector. It then writes the in-app billing fields
 * through AbstractInAppBillingFragment_MembersInjector. Last, it sets this fragment's appSettings,
 * emailApi and emailSettingsApi through the static setters below.
 */
package com.bellano.dorvono.ui.fragments.mail;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EncryptedEmailMessageListFragment_MembersInjector implements MembersInjector<EncryptedEmailMessageListFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  /**
   * Second AppSettings provider, feeding the appSettings field that injectAppSettings below
   * writes, kept apart from the one passed to BaseFragment_MembersInjector.
   */
  private final Provider<AppSettings> appSettingsProvider2;

  private final Provider<EmailApi> emailApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  public EncryptedEmailMessageListFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider,
      Provider<AppSettings> appSettingsProvider2, Provider<EmailApi> emailApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.appSettingsProvider2 = appSettingsProvider2;
    this.emailApiProvider = emailApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
  }

  /**
   * Parameters follow the constructor order; the two AppSettings providers share a type, so an
   * accidental swap compiles silently.
   */
  public static MembersInjector<EncryptedEmailMessageListFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider, Provider<AppSettings> appSettingsProvider2,
      Provider<EmailApi> emailApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider) {
    return new EncryptedEmailMessageListFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider, appSettingsProvider2, emailApiProvider, emailSettingsApiProvider);
  }

  /**
   * Parent fields go first, so if the fragment-level appSettings resolves to the same field as the
   * base one, the value from appSettingsProvider2 is the one that remains.
   */
  @Override
  public void injectMembers(EncryptedEmailMessageListFragment instance) {
    // Each get() runs at this point, so a failing provider throws out of injectMembers with the
    // later fields unwritten.
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    injectAppSettings(instance, appSettingsProvider2.get());
    injectEmailApi(instance, emailApiProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
  }

  /**
   * Static setters assign directly without checks; they can also be used on their own to set one
   * field, and null is stored as given.
   */
  public static void injectAppSettings(EncryptedEmailMessageListFragment instance,
      AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectEmailApi(EncryptedEmailMessageListFragment instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }

  public static void injectEmailSettingsApi(EncryptedEmailMessageListFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }
}
