/*
 * Fills every injected field of an EmailViewerFragment from eleven providers held since
 * construction. create and the constructor only store the providers, and nothing is fetched until
 * injectMembers runs. injectMembers calls get() on each provider once per call and writes the
 * results into the fragment. It writes the fields belonging to BaseFragment and
 * AbstractInAppBillingFragment first, through their injectors, and then the viewer's own API
 * fields through the static inject methods here. Those static methods can also be called alone to
 * set a single field.
 */
package com.bellano.dorvono.ui.fragments.mail;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.pgp.EncryptionApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.pgp.SignApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailViewerFragment_MembersInjector implements MembersInjector<EmailViewerFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<EmailApi> emailApiProvider;

  /**
   * Feeds the viewer's own userApi field, while userApiProvider feeds the field handled by
   * AbstractInAppBillingFragment_MembersInjector; the two are stored and queried separately.
   */
  private final Provider<UserApi> userApiProvider2;

  private final Provider<ContactsApi> contactsApiProvider;

  private final Provider<EncryptionApi> encryptionApiProvider;

  private final Provider<SignApi> signApiProvider;

  private final Provider<KeyApi> keyApiProvider;

  public EmailViewerFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider,
      Provider<EmailApi> emailApiProvider, Provider<UserApi> userApiProvider2,
      Provider<ContactsApi> contactsApiProvider, Provider<EncryptionApi> encryptionApiProvider,
      Provider<SignApi> signApiProvider, Provider<KeyApi> keyApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.emailApiProvider = emailApiProvider;
    this.userApiProvider2 = userApiProvider2;
    this.contactsApiProvider = contactsApiProvider;
    this.encryptionApiProvider = encryptionApiProvider;
    this.signApiProvider = signApiProvider;
    this.keyApiProvider = keyApiProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor. Since userApiProvider and
   * userApiProvider2 share a type, swapping them still compiles but sends each UserApi to the
   * other field.
   */
  public static MembersInjector<EmailViewerFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider, Provider<EmailApi> emailApiProvider,
      Provider<UserApi> userApiProvider2, Provider<ContactsApi> contactsApiProvider,
      Provider<EncryptionApi> encryptionApiProvider, Provider<SignApi> signApiProvider,
      Provider<KeyApi> keyApiProvider) {
    return new EmailViewerFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider, emailApiProvider, userApiProvider2, contactsApiProvider, encryptionApiProvider, signApiProvider, keyApiProvider);
  }

  /**
   * Parent-class fields are written before the fragment's own, following the class hierarchy from
   * BaseFragment down. Each get() is made at injection time, so a provider that throws here leaves
   * the later fields unwritten for this call.
   */
  @Override
  public void injectMembers(EmailViewerFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    injectEmailApi(instance, emailApiProvider.get());
    // The second UserApi goes to the viewer's own userApi field, distinct from the billing
    // parent's field written just above.
    injectUserApi(instance, userApiProvider2.get());
    injectContactsApi(instance, contactsApiProvider.get());
    injectEncryptionApi(instance, encryptionApiProvider.get());
    injectSignApi(instance, signApiProvider.get());
    injectKeyApi(instance, keyApiProvider.get());
  }

  /**
   * Each static setter assigns one field directly with no checks, so these fields cannot be
   * private, and a null argument is stored as is.
   */
  public static void injectEmailApi(EmailViewerFragment instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }

  public static void injectUserApi(EmailViewerFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectContactsApi(EmailViewerFragment instance, ContactsApi contactsApi) {
    instance.contactsApi = contactsApi;
  }

  public static void injectEncryptionApi(EmailViewerFragment instance,
      EncryptionApi encryptionApi) {
    instance.encryptionApi = encryptionApi;
  }

  public static void injectSignApi(EmailViewerFragment instance, SignApi signApi) {
    instance.signApi = signApi;
  }

  public static void injectKeyApi(EmailViewerFragment instance, KeyApi keyApi) {
    instance.keyApi = keyApi;
  }
}
