/*
 * Fills every dependency field of an EmailComposeFragment under Dagger's MembersInjector contract.
 * Fourteen providers are stored at construction. injectMembers takes one value from each and
 * writes the first five into fields declared by BaseFragment and AbstractInAppBillingFragment,
 * through those classes' injectors. The remaining nine go into the fragment's own fields through
 * the static inject methods here, covering the mail, contacts, encryption, signing, key, mail
 * settings and unsecured mail APIs plus a save-email task queue.
 */
package com.bellano.dorvono.ui.fragments.mail;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.pgp.EncryptionApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.pgp.SignApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UnsecureEmailApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.tasks.taskqueue.SaveEmailTaskQueue;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailComposeFragment_MembersInjector implements MembersInjector<EmailComposeFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<InAppBillingApi> inAppBillingApiProvider;

  /**
   * Feeds the UserApi field that AbstractInAppBillingFragment declares, while
   * fragmentUserApiProvider has the same type but fills EmailComposeFragment's own userApi field.
   */
  private final Provider<UserApi> userApiProvider;

  private final Provider<EmailApi> emailApiProvider;

  private final Provider<UserApi> fragmentUserApiProvider;

  private final Provider<ContactsApi> contactsApiProvider;

  private final Provider<EncryptionApi> encryptionApiProvider;

  private final Provider<SignApi> signApiProvider;

  private final Provider<KeyApi> keyApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  private final Provider<UnsecureEmailApi> unsecureEmailApiProvider;

  /**
   * Supplies the SaveEmailTaskQueue stored in the fragment's queue field, and injectQueue is the
   * only method here that writes it.
   */
  private final Provider<SaveEmailTaskQueue> queueProvider;

  /**
   * Parameter order matters here. The two UserApi providers share a type, so swapping
   * userApiProvider and fragmentUserApiProvider still compiles but fills each field with the
   * other's value.
   */
  public EmailComposeFragment_MembersInjector(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<EmailApi> emailApiProvider,
      Provider<UserApi> fragmentUserApiProvider,
      Provider<ContactsApi> contactsApiProvider,
      Provider<EncryptionApi> encryptionApiProvider,
      Provider<SignApi> signApiProvider,
      Provider<KeyApi> keyApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider,
      Provider<UnsecureEmailApi> unsecureEmailApiProvider,
      Provider<SaveEmailTaskQueue> queueProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.inAppBillingApiProvider = inAppBillingApiProvider;
    this.userApiProvider = userApiProvider;
    this.emailApiProvider = emailApiProvider;
    this.fragmentUserApiProvider = fragmentUserApiProvider;
    this.contactsApiProvider = contactsApiProvider;
    this.encryptionApiProvider = encryptionApiProvider;
    this.signApiProvider = signApiProvider;
    this.keyApiProvider = keyApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
    this.unsecureEmailApiProvider = unsecureEmailApiProvider;
    this.queueProvider = queueProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface, passing its fourteen providers to
   * the constructor unchanged and in the same order.
   */
  public static MembersInjector<EmailComposeFragment> create(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<InAppBillingApi> inAppBillingApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<EmailApi> emailApiProvider,
      Provider<UserApi> fragmentUserApiProvider,
      Provider<ContactsApi> contactsApiProvider,
      Provider<EncryptionApi> encryptionApiProvider,
      Provider<SignApi> signApiProvider,
      Provider<KeyApi> keyApiProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider,
      Provider<UnsecureEmailApi> unsecureEmailApiProvider,
      Provider<SaveEmailTaskQueue> queueProvider) {
    return new EmailComposeFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider, emailApiProvider, fragmentUserApiProvider, contactsApiProvider, encryptionApiProvider, signApiProvider, keyApiProvider, emailSettingsApiProvider, unsecureEmailApiProvider, queueProvider);
  }

  /**
   * Writes ancestor fields before the fragment's own and calls get() once per provider on every
   * call. Injecting the same fragment again therefore replaces each field with whatever the
   * providers return at that time.
   */
  @Override
  public void injectMembers(EmailComposeFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
    // From here on, each write targets a field declared on EmailComposeFragment itself rather than
    // on a superclass.
    injectEmailApi(instance, emailApiProvider.get());
    injectUserApi(instance, fragmentUserApiProvider.get());
    injectContactsApi(instance, contactsApiProvider.get());
    injectEncryptionApi(instance, encryptionApiProvider.get());
    injectSignApi(instance, signApiProvider.get());
    injectKeyApi(instance, keyApiProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
    injectUnsecureEmailApi(instance, unsecureEmailApiProvider.get());
    injectQueue(instance, queueProvider.get());
  }

  /**
   * Each static injector assigns one field directly with no check, so a null argument leaves that
   * field null, and the field must be reachable from this package.
   */
  public static void injectEmailApi(EmailComposeFragment instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }

  public static void injectUserApi(EmailComposeFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectContactsApi(EmailComposeFragment instance, ContactsApi contactsApi) {
    instance.contactsApi = contactsApi;
  }

  public static void injectEncryptionApi(EmailComposeFragment instance,
      EncryptionApi encryptionApi) {
    instance.encryptionApi = encryptionApi;
  }

  /**
   * Sets signApi independently of encryptionApi. injectMembers fills both, but calling only one of
   * these methods leaves the other field as it was.
   */
  public static void injectSignApi(EmailComposeFragment instance, SignApi signApi) {
    instance.signApi = signApi;
  }

  public static void injectKeyApi(EmailComposeFragment instance, KeyApi keyApi) {
    instance.keyApi = keyApi;
  }

  public static void injectEmailSettingsApi(EmailComposeFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }

  public static void injectUnsecureEmailApi(EmailComposeFragment instance,
      UnsecureEmailApi unsecureEmailApi) {
    instance.unsecureEmailApi = unsecureEmailApi;
  }

  /**
   * This is the last field written by injectMembers. If any earlier provider's get() throws, this
   * call is never reached and the fragment is left only partly filled.
   */
  public static void injectQueue(EmailComposeFragment instance, SaveEmailTaskQueue queue) {
    instance.queue = queue;
  }
}
