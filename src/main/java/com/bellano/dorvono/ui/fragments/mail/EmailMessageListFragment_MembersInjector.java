/*
 * Fills the dependency fields of the message-list fragment from nine providers. injectMembers
 * draws one value from each provider per call and assigns them in a fixed order: first the three
 * base-fragment fields through BaseFragment_MembersInjector, then the two billing fields through
 * AbstractInAppBillingFragment_MembersInjector, and last the four mail API fields through this
 * class's own static injectors. Those static methods write the fragment's fields directly, so the
 * fields must be reachable from this package.
 */
package com.bellano.dorvono.ui.fragments.mail;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.pgp.EncryptionApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UnsecureEmailApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injectMembers call asks for values afresh; whether
 * that yields a new object or a shared one depends on how each provider is bound.
 */
public final class EmailMessageListFragment_MembersInjector implements MembersInjector<EmailMessageListFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<EmailApi> emailApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  private final Provider<UnsecureEmailApi> unsecureEmailApiProvider;

  private final Provider<EncryptionApi> encryptionApiProvider;

  /**
   * Only stores the providers without calling them, so no dependency is obtained until
   * injectMembers runs.
   */
  public EmailMessageListFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider,
      Provider<EmailApi> emailApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider,
      Provider<UnsecureEmailApi> unsecureEmailApiProvider,
      Provider<EncryptionApi> encryptionApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.emailApiProvider = emailApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
    this.unsecureEmailApiProvider = unsecureEmailApiProvider;
    this.encryptionApiProvider = encryptionApiProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor; it returns the
   * interface type, so callers rely only on MembersInjector.
   */
  public static MembersInjector<EmailMessageListFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider, Provider<EmailApi> emailApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider,
      Provider<UnsecureEmailApi> unsecureEmailApiProvider,
      Provider<EncryptionApi> encryptionApiProvider) {
    return new EmailMessageListFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider, emailApiProvider, emailSettingsApiProvider, unsecureEmailApiProvider, encryptionApiProvider);
  }

  @Override
  public void injectMembers(EmailMessageListFragment instance) {
    // Fields declared higher in the class hierarchy are set first, so the base-fragment values are
    // in place before the billing and mail fields are assigned.
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    // The billing fields are set through the intermediate fragment class's injector instead of
    // being written here directly.
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    // Each get() runs once per call, and the static setters do no checks, so whatever a provider
    // returns, null included, is stored as it is.
    injectEmailApi(instance, emailApiProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
    injectUnsecureEmailApi(instance, unsecureEmailApiProvider.get());
    injectEncryptionApi(instance, encryptionApiProvider.get());
  }

  /**
   * Public and static, so other code can set this one field without building a full injector, just
   * as injectMembers uses the base-class injectors above.
   */
  public static void injectEmailApi(EmailMessageListFragment instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }

  public static void injectEmailSettingsApi(EmailMessageListFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }

  public static void injectUnsecureEmailApi(EmailMessageListFragment instance,
      UnsecureEmailApi unsecureEmailApi) {
    instance.unsecureEmailApi = unsecureEmailApi;
  }

  public static void injectEncryptionApi(EmailMessageListFragment instance,
      EncryptionApi encryptionApi) {
    instance.encryptionApi = encryptionApi;
  }
}
