/*
 * Holds one lazily created, cached instance of each shared service named in the fields below, and
 * copies those instances into the fields of activities, fragments, adapters, services, API objects
 * and background callables when asked. A caller gets a Builder, must give it a DaggerModule, and
 * calls build. The private constructor then runs initialize, which wraps every module factory in a
 * DoubleCheck so that each service is made at most once for the life of this component. Each
 * public inject overload hands its argument to a private helper that calls static member
 * injectors, from the most general level down to the concrete class, taking every value from those
 * shared providers. Seven overloads leave their argument untouched.
 */
package com.bellano.dorvono.dagger;

import com.google.gson.Gson;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.app.SecureMyEmailApplication_MembersInjector;
import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.network.requests.emails.AddImapMessageListenerCallable;
import com.bellano.dorvono.network.requests.emails.AddImapMessageListenerCallable_MembersInjector;
import com.bellano.dorvono.network.responses.Installation;
import com.bellano.dorvono.network.retrofit.AddApiHeadersInterceptor;
import com.bellano.dorvono.network.retrofit.AddApiHeadersInterceptor_MembersInjector;
import com.bellano.dorvono.network.retrofit.OAuthInterceptorNew;
import com.bellano.dorvono.network.retrofit.OAuthInterceptorNew_MembersInjector;
import com.bellano.dorvono.receivers.BootReceiver;
import com.bellano.dorvono.receivers.BootReceiver_MembersInjector;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.DataApi_MembersInjector;
import com.bellano.dorvono.serviceapi.pgp.CryptoApi;
import com.bellano.dorvono.serviceapi.pgp.EncryptionApi;
import com.bellano.dorvono.serviceapi.pgp.EncryptionApi_MembersInjector;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.pgp.SignApi;
import com.bellano.dorvono.serviceapi.pgp.SignApi_MembersInjector;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi_MembersInjector;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi_MembersInjector;
import com.bellano.dorvono.serviceapi.sme.MailAuthApi;
import com.bellano.dorvono.serviceapi.sme.UnsecureEmailApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.serviceapi.sme.UserApi_MembersInjector;
import com.bellano.dorvono.services.MessageSync.MessageSyncCallable;
import com.bellano.dorvono.services.MessageSync.MessageSyncCallable_MembersInjector;
import com.bellano.dorvono.services.MessageSync.MessageSyncJobService;
import com.bellano.dorvono.services.MessageSync.MessageSyncJobService_MembersInjector;
import com.bellano.dorvono.services.MessageSync.MessageSyncService;
import com.bellano.dorvono.services.MessageSync.MessageSyncService_MembersInjector;
import com.bellano.dorvono.tasks.SetCurrentEmailCallable;
import com.bellano.dorvono.tasks.SetCurrentEmailCallable_MembersInjector;
import com.bellano.dorvono.tasks.db.UpsertSmeUserInDatabaseCallable;
import com.bellano.dorvono.tasks.db.UpsertSmeUserInDatabaseCallable_MembersInjector;
import com.bellano.dorvono.tasks.pgp.GenerateEmailPasswordKeyCallable;
import com.bellano.dorvono.tasks.pgp.GenerateEmailPasswordKeyCallable_MembersInjector;
import com.bellano.dorvono.tasks.pgp.GenerateKeyCallable;
import com.bellano.dorvono.tasks.pgp.SignCallable;
import com.bellano.dorvono.tasks.pgp.SignCallable_MembersInjector;
import com.bellano.dorvono.tasks.pgp.SignEncryptCallable;
import com.bellano.dorvono.tasks.pgp.SignEncryptCallable_MembersInjector;
import com.bellano.dorvono.tasks.pgp.SignEncryptUnsecureEmailCallable;
import com.bellano.dorvono.tasks.pgp.SignEncryptUnsecureEmailCallable_MembersInjector;
import com.bellano.dorvono.tasks.pgp.SignMimeMessageCallable;
import com.bellano.dorvono.tasks.pgp.SignMimeMessageCallable_MembersInjector;
import com.bellano.dorvono.tasks.taskqueue.PasswordKeyTaskQueue;
import com.bellano.dorvono.tasks.taskqueue.PasswordKeyTaskService;
import com.bellano.dorvono.tasks.taskqueue.PasswordKeyTaskService_MembersInjector;
import com.bellano.dorvono.tasks.taskqueue.SaveEmailTaskQueue;
import com.bellano.dorvono.tasks.taskqueue.SaveEmailTaskService;
import com.bellano.dorvono.tasks.taskqueue.SaveEmailTaskService_MembersInjector;
import com.bellano.dorvono.ui.activities.BaseActivity;
import com.bellano.dorvono.ui.activities.BaseDrawerActivity;
import com.bellano.dorvono.ui.activities.BaseDrawerActivity_MembersInjector;
import com.bellano.dorvono.ui.activities.ContactProfileActivity;
import com.bellano.dorvono.ui.activities.CreateAccountActivity;
import com.bellano.dorvono.ui.activities.LandingActivity;
import com.bellano.dorvono.ui.activities.LandingActivity_MembersInjector;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.ui.activities.MoveEmailActivity;
import com.bellano.dorvono.ui.activities.MyProfileDrawerActivity;
import com.bellano.dorvono.ui.activities.NewAccountSetupActivity;
import com.bellano.dorvono.ui.activities.NewAccountSetupActivity_MembersInjector;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.ui.adapters.EmailAccountRecyclerAdapter;
import com.bellano.dorvono.ui.adapters.EmailAccountRecyclerAdapter_MembersInjector;
import com.bellano.dorvono.ui.adapters.EmailRecyclerViewAdapter;
import com.bellano.dorvono.ui.adapters.EmailRecyclerViewAdapter_MembersInjector;
import com.bellano.dorvono.ui.adapters.EvatixEmailRecycleViewAdapter;
import com.bellano.dorvono.ui.adapters.EvatixEmailRecycleViewAdapter_MembersInjector;
import com.bellano.dorvono.ui.adapters.contacts.ContactRequestsAdapter;
import com.bellano.dorvono.ui.adapters.contacts.ContactRequestsAdapter_MembersInjector;
import com.bellano.dorvono.ui.adapters.contacts.EmailRecipientContactsAdapter;
import com.bellano.dorvono.ui.adapters.contacts.EmailRecipientContactsAdapter_MembersInjector;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.AlternateEmailAccountFragment;
import com.bellano.dorvono.ui.fragments.FirstEmailAccountFragment;
import com.bellano.dorvono.ui.fragments.LandingFragment;
import com.bellano.dorvono.ui.fragments.NavigationDrawerFragment;
import com.bellano.dorvono.ui.fragments.NavigationDrawerFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.account.AbstractGenerateKeyFragment;
import com.bellano.dorvono.ui.fragments.account.AbstractGenerateKeyFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.account.AbstractLoginFragment;
import com.bellano.dorvono.ui.fragments.account.AbstractLoginFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.account.AlternateEmailSetupSettingsFragment;
import com.bellano.dorvono.ui.fragments.account.ChooseAccountTypeFragment;
import com.bellano.dorvono.ui.fragments.account.ChooseAccountTypeFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.account.CreateAccountFragment;
import com.bellano.dorvono.ui.fragments.account.CreateAccountFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.account.EditProfileFragment;
import com.bellano.dorvono.ui.fragments.account.EditProfileFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.account.EmailSetupFragment;
import com.bellano.dorvono.ui.fragments.account.EmailSetupFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.account.EmailSetupSettingsFragment;
import com.bellano.dorvono.ui.fragments.account.ForgotPasswordFragment;
import com.bellano.dorvono.ui.fragments.account.ForgotPasswordFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.account.LoginFragment;
import com.bellano.dorvono.ui.fragments.account.LoginFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.account.MyProfileFragment;
import com.bellano.dorvono.ui.fragments.account.MyProfileFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.account.NewProfileFragment;
import com.bellano.dorvono.ui.fragments.account.NewProfileFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.account.SelectPassphraseFragment;
import com.bellano.dorvono.ui.fragments.account.UploadSecretKeyFragment;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.QueryFragment;
import com.bellano.dorvono.ui.fragments.common.QueryFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.SocialMediaContentFragment;
import com.bellano.dorvono.ui.fragments.contacts.BaseContactsPagerFragment;
import com.bellano.dorvono.ui.fragments.contacts.BaseContactsPagerFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.contacts.BlockedContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.ContactMutualContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.ContactProfileFragment;
import com.bellano.dorvono.ui.fragments.contacts.ContactRequestsFragment;
import com.bellano.dorvono.ui.fragments.contacts.ContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.ContactsFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.contacts.DeviceContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.InviteContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.InviteContactsFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.contacts.InviteDeviceContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.InviteDeviceContactsFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.contacts.InviteDeviceContactsViewPagerFragment;
import com.bellano.dorvono.ui.fragments.contacts.InviteDeviceContactsViewPagerFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.contacts.InvitedContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.NewAccountContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.NewAccountContactsFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.contacts.NewAccountInviteDeviceContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.NewAccountInviteDeviceContactsFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.contacts.NonSmeDeviceContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.ProfileFragment;
import com.bellano.dorvono.ui.fragments.contacts.ProfileFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.contacts.SecureContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.SecureContactsFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.contacts.SmeDeviceContactsFragment;
import com.bellano.dorvono.ui.fragments.mail.AddEmailRecipientFragment;
import com.bellano.dorvono.ui.fragments.mail.AddEmailRecipientFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.mail.EmailComposeFragment;
import com.bellano.dorvono.ui.fragments.mail.EmailComposeFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.mail.EmailMessageListFragment;
import com.bellano.dorvono.ui.fragments.mail.EmailMessageListFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.mail.EmailViewerFragment;
import com.bellano.dorvono.ui.fragments.mail.EmailViewerFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.mail.EncryptedEmailMessageListFragment;
import com.bellano.dorvono.ui.fragments.mail.EncryptedEmailMessageListFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.mail.MoveEmailFragment;
import com.bellano.dorvono.ui.fragments.mail.MoveEmailFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.AbstractAddEmailFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.AbstractAddOAuthEmailFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.AccountSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.AccountSettingsFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.AddEmailFragment;
import com.bellano.dorvono.ui.fragments.settings.AddEmailFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.AddOAuthEmailFragment;
import com.bellano.dorvono.ui.fragments.settings.AdvancedEmailSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.AdvancedEmailSettingsFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.AdvancedSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.AdvancedSettingsFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.BaseEmailAccountSettingsFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.ChangePassphraseFragment;
import com.bellano.dorvono.ui.fragments.settings.ChangePassphraseFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.ChangePasswordFragment;
import com.bellano.dorvono.ui.fragments.settings.ChangePasswordFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.EditSignatureFragment;
import com.bellano.dorvono.ui.fragments.settings.EditSignatureFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.EmailAccountSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.EmailAccountSettingsFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.EmailSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.EmailSettingsFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.ExportSecretKeyFragment;
import com.bellano.dorvono.ui.fragments.settings.ExportSecretKeyFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.ManageInactiveKeysFragment;
import com.bellano.dorvono.ui.fragments.settings.ManageInactiveKeysFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.ManageSubscriptionFragment;
import com.bellano.dorvono.ui.fragments.settings.ManageSubscriptionFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.NotificationsSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.NotificationsSettingsFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.RegenerateKeysFragment;
import com.bellano.dorvono.ui.fragments.settings.RegenerateKeysFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.RememberPassphraseFragment;
import com.bellano.dorvono.ui.fragments.settings.SecuritySettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.SetMailboxBehaviorFragment;
import com.bellano.dorvono.ui.fragments.settings.SetMailboxBehaviorFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.settings.SettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.ShareFingerprintFragment;
import com.bellano.dorvono.ui.fragments.settings.ShareFingerprintFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.SpannableUtil;
import com.bellano.dorvono.utils.UserUtil;
import com.bellano.dorvono.utils.UserUtil_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Java picks an inject overload by the static type of the argument, not the runtime class. A
 * SecureContactsFragment passed as a BaseFragment gets only the three BaseFragment members.
 * Callers must therefore call inject on the most specific type they hold. Every method listed by
 * MainComponent has to keep a matching override here, or the class stops compiling.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Cached source of the UserUtil instance, the most widely injected value in this component. It
   * reaches nearly every fragment through the BaseFragment injector, every API object through the
   * DataApi injector, the drawer activities, and several sync and signing callables. Because the
   * provider caches, all of them share one UserUtil.
   */
  private Provider<UserUtil> provideUserUtilProvider;

  /**
   * Cached EmailSettingsApi. It is given to the application object, the message list, compose,
   * login, setup and settings screens, the account adapter and the sync callables. One instance
   * serves all of them, so any state it keeps is seen by each of those consumers.
   */
  private Provider<EmailSettingsApi> provideEmailSettingsApiProvider;

  /**
   * Cached AppSettings. Beyond the BaseFragment level it goes to the application object, UserUtil,
   * InAppBillingApi, the boot receiver, the header interceptor, the sync job, the sync service and
   * several callables. Each holder gets the same object.
   */
  private Provider<AppSettings> provideAppSettingsProvider;

  /**
   * Cached ContactsApi. It goes to the drawer activities, the contacts pager fragments, the
   * profile, compose and viewer fragments, the invite screens and the recipient adapter.
   */
  private Provider<ContactsApi> provideContactsApiProvider;

  /**
   * Cached KeyApi. It is handed to SignApi, EncryptionApi, UserApi and ContactsApi when those are
   * injected, and to the key-related settings fragments, the viewer, compose and profile screens,
   * and the message sync callable.
   */
  private Provider<KeyApi> provideKeyApiProvider;

  /**
   * Cached EmailApi. It is used by the drawer activities, the mail list, viewer, compose and move
   * screens, the message adapters, the sync service and callables, and the IMAP listener callable.
   */
  private Provider<EmailApi> provideEmailApiProvider;

  /**
   * Cached UserApi, the value most often injected more than once into a single object. For
   * example, an EmailAccountSettingsFragment receives it through three different injectors. Since
   * get returns the cached object each time, those fields all point to one UserApi.
   */
  private Provider<UserApi> provideUserApiProvider;

  /**
   * Cached ScopedBus. Only four injection paths use it: the BaseFragment level, UserUtil,
   * ContactRequestsAdapter and GenerateEmailPasswordKeyCallable. Every fragment and those three
   * other holders share one bus object.
   */
  private Provider<ScopedBus> provideScopedBusProvider;

  /**
   * Cached InAppBillingApi. Only the AbstractInAppBillingFragment injector consumes it, so only
   * fragments injected through that level ever receive it.
   */
  private Provider<InAppBillingApi> provideInAppBillingApiProvider;

  /**
   * Cached DataApi. Only the QueryFragment injector consumes it. That covers QueryFragment, the
   * contacts pager fragments, ManageInactiveKeysFragment, MoveEmailFragment and
   * SetMailboxBehaviorFragment.
   */
  private Provider<DataApi> provideDataApiProvider;

  /**
   * Cached MailAuthApi. It is used by the email account settings fragments and by the add-account
   * and setup screens, which reach it through the AbstractAddOAuthEmailFragment,
   * BaseEmailAccountSettingsFragment and their own injectors.
   */
  private Provider<MailAuthApi> provideMailAuthApiProvider;

  /**
   * Cached UnsecureEmailApi. Only EmailMessageListFragment and EmailComposeFragment receive it.
   */
  private Provider<UnsecureEmailApi> provideUnsecureEmailApiProvider;

  /**
   * Cached EncryptionApi. Only EmailMessageListFragment, EmailViewerFragment and
   * EmailComposeFragment receive it. The field name starts with provides rather than provide,
   * following the module factory it wraps.
   */
  private Provider<EncryptionApi> providesEncryptionApiProvider;

  /**
   * Cached SignApi. Only EmailViewerFragment and EmailComposeFragment receive it.
   */
  private Provider<SignApi> providesSignApiProvider;

  /**
   * Cached Gson instance. No class is injected with it directly. Its only use is as an argument to
   * the two task queue factories, so both queues share one Gson.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Cached SaveEmailTaskQueue. EmailComposeFragment and SaveEmailTaskService both receive this
   * same queue, so items one side adds are visible to the other through the shared object.
   */
  private Provider<SaveEmailTaskQueue> provideSaveEmailTaskQueueProvider;

  /**
   * Cached SpannableUtil. Only EmailSetupFragment, AddEmailFragment and AddOAuthEmailFragment
   * receive it.
   */
  private Provider<SpannableUtil> provideSpannableUtilProvider;

  /**
   * Cached PasswordKeyTaskQueue. It is shared by UserApi, ContactsApi and PasswordKeyTaskService,
   * so work those APIs place in the queue reaches the service through the same object.
   */
  private Provider<PasswordKeyTaskQueue> providePasswordKeyTaskQueueProvider;

  /**
   * Private so that the only way in is Builder.build. That method has already made sure the module
   * is set, so initialize never reads a null module reference.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating a component. The returned Builder is empty; its daggerModule method
   * must be called before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns all eighteen provider fields. No service is created here. Each DoubleCheck calls its
   * factory, and through it the module, only on the first get, and then returns that same object
   * on every later get. DoubleCheck also guards that first call with locking, so two threads
   * asking at once still receive one instance.
   */
  private void initialize(final Builder builder) {

    // Each factory's create call takes the module reference; the factory later asks the module for
    // the value. Wrapping it in DoubleCheck is what turns a per-call provision into one shared
    // instance.
    this.provideUserUtilProvider =
        DoubleCheck.provider(DaggerModule_ProvideUserUtilFactory.create(builder.daggerModule));

    // The lines that follow repeat the same wrap-and-cache pattern for each remaining module
    // provision that needs only the module itself.
    this.provideEmailSettingsApiProvider =
        DoubleCheck.provider(
            DaggerModule_ProvideEmailSettingsApiFactory.create(builder.daggerModule));

    this.provideAppSettingsProvider =
        DoubleCheck.provider(DaggerModule_ProvideAppSettingsFactory.create(builder.daggerModule));

    this.provideContactsApiProvider =
        DoubleCheck.provider(DaggerModule_ProvideContactsApiFactory.create(builder.daggerModule));

    this.provideKeyApiProvider =
        DoubleCheck.provider(DaggerModule_ProvideKeyApiFactory.create(builder.daggerModule));

    this.provideEmailApiProvider =
        DoubleCheck.provider(DaggerModule_ProvideEmailApiFactory.create(builder.daggerModule));

    this.provideUserApiProvider =
        DoubleCheck.provider(DaggerModule_ProvideUserApiFactory.create(builder.daggerModule));

    this.provideScopedBusProvider =
        DoubleCheck.provider(DaggerModule_ProvideScopedBusFactory.create(builder.daggerModule));

    this.provideInAppBillingApiProvider =
        DoubleCheck.provider(
            DaggerModule_ProvideInAppBillingApiFactory.create(builder.daggerModule));

    this.provideDataApiProvider =
        DoubleCheck.provider(DaggerModule_ProvideDataApiFactory.create(builder.daggerModule));

    this.provideMailAuthApiProvider =
        DoubleCheck.provider(DaggerModule_ProvideMailAuthApiFactory.create(builder.daggerModule));

    this.provideUnsecureEmailApiProvider =
        DoubleCheck.provider(
            DaggerModule_ProvideUnsecureEmailApiFactory.create(builder.daggerModule));

    this.providesEncryptionApiProvider =
        DoubleCheck.provider(DaggerModule_ProvidesEncryptionApiFactory.create(builder.daggerModule));

    this.providesSignApiProvider =
        DoubleCheck.provider(DaggerModule_ProvidesSignApiFactory.create(builder.daggerModule));

    // Must be assigned before the two task queue providers below, because their factories receive
    // this field's current value. If it were moved after them, both factories would be given a
    // null provider and would fail on first get.
    this.provideGsonProvider =
        DoubleCheck.provider(DaggerModule_ProvideGsonFactory.create(builder.daggerModule));

    // Takes the Gson provider as a second argument, so the queue is built with the shared Gson
    // instance when first requested, not with a new one.
    this.provideSaveEmailTaskQueueProvider =
        DoubleCheck.provider(
            DaggerModule_ProvideSaveEmailTaskQueueFactory.create(
                builder.daggerModule, provideGsonProvider));

    this.provideSpannableUtilProvider =
        DoubleCheck.provider(DaggerModule_ProvideSpannableUtilFactory.create(builder.daggerModule));

    // Like the save-email queue, this factory depends on the Gson provider assigned above, so the
    // two queues end up sharing one Gson.
    this.providePasswordKeyTaskQueueProvider =
        DoubleCheck.provider(
            DaggerModule_ProvidePasswordKeyTaskQueueFactory.create(
                builder.daggerModule, provideGsonProvider));
  }

  /**
   * Fills the application object with UserUtil, EmailSettingsApi and AppSettings. This is the
   * first of many overloads that simply forward to a private helper and ignore the instance it
   * returns.
   */
  @Override
  public void inject(SecureMyEmailApplication secureMyEmailApplication) {
    injectSecureMyEmailApplication(secureMyEmailApplication);
  }

  /**
   * Does nothing. An Installation passed here keeps all of its fields as they were.
   */
  @Override
  public void inject(Installation installation) {}

  /**
   * Does nothing. Activities passed by their BaseActivity type get no members, unlike calls on
   * BaseDrawerActivity and its subtypes.
   */
  @Override
  public void inject(BaseActivity baseActivity) {}

  /**
   * MainActivity receives exactly the five members of the BaseDrawerActivity level and nothing of
   * its own.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Sets the five drawer-level members. A MainActivity or MyProfileDrawerActivity typed as
   * BaseDrawerActivity gets the same result as its own overload, because neither adds members of
   * its own.
   */
  @Override
  public void inject(BaseDrawerActivity baseDrawerActivity) {
    injectBaseDrawerActivity(baseDrawerActivity);
  }

  /**
   * Does nothing. ContactProfileActivity gets no injected fields from this component.
   */
  @Override
  public void inject(ContactProfileActivity contactProfileActivity) {}

  @Override
  public void inject(MyProfileDrawerActivity myProfileDrawerActivity) {
    injectMyProfileDrawerActivity(myProfileDrawerActivity);
  }

  /**
   * Does nothing. CreateAccountActivity gets no injected fields.
   */
  @Override
  public void inject(CreateAccountActivity createAccountActivity) {}

  /**
   * Gives the setup activity AppSettings and UserUtil.
   */
  @Override
  public void inject(NewAccountSetupActivity newAccountSetupActivity) {
    injectNewAccountSetupActivity(newAccountSetupActivity);
  }

  /**
   * Gives the landing activity only UserUtil.
   */
  @Override
  public void inject(LandingActivity landingActivity) {
    injectLandingActivity(landingActivity);
  }

  /**
   * Does nothing for MoveEmailActivity. The fragment it may host is injected through its own
   * overload.
   */
  @Override
  public void inject(MoveEmailActivity moveEmailActivity) {}

  /**
   * Does nothing for SettingsActivity. The settings fragments are injected separately.
   */
  @Override
  public void inject(SettingsActivity settingsActivity) {}

  /**
   * Sets only the three BaseFragment members: UserUtil, AppSettings and ScopedBus. Calling this
   * with a subclass reference skips all of that subclass's own members.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  /**
   * ContactsFragment gets the BaseFragment and in-app billing members, plus its own UserUtil.
   */
  @Override
  public void inject(ContactsFragment contactsFragment) {
    injectContactsFragment(contactsFragment);
  }

  /**
   * SecureContactsFragment goes through the longest chain here: base, billing, query, contacts
   * pager, then its own ContactsApi.
   */
  @Override
  public void inject(SecureContactsFragment secureContactsFragment) {
    injectSecureContactsFragment(secureContactsFragment);
  }

  /**
   * Covers the base, billing and email-account-settings levels, plus a UserApi of its own.
   */
  @Override
  public void inject(EmailAccountSettingsFragment emailAccountSettingsFragment) {
    injectEmailAccountSettingsFragment(emailAccountSettingsFragment);
  }

  /**
   * Adds four mail-related APIs on top of the base and billing members.
   */
  @Override
  public void inject(EmailMessageListFragment emailMessageListFragment) {
    injectEmailMessageListFragment(emailMessageListFragment);
  }

  /**
   * Adds AppSettings, EmailApi and EmailSettingsApi at its own level. Its AppSettings is therefore
   * set twice, to the same cached object.
   */
  @Override
  public void inject(EncryptedEmailMessageListFragment encryptedEmailMessageListFragment) {
    injectEncryptedEmailMessageListFragment(encryptedEmailMessageListFragment);
  }

  /**
   * Needs all three crypto-related services, EncryptionApi, SignApi and KeyApi, plus EmailApi,
   * UserApi and ContactsApi.
   */
  @Override
  public void inject(EmailViewerFragment emailViewerFragment) {
    injectEmailViewerFragment(emailViewerFragment);
  }

  /**
   * The most heavily injected class in this component, and one of only two that receive
   * SaveEmailTaskQueue.
   */
  @Override
  public void inject(EmailComposeFragment emailComposeFragment) {
    injectEmailComposeFragment(emailComposeFragment);
  }

  /**
   * Injects the base, billing, query and pager members. The four concrete contact list fragments
   * below receive this same set and nothing more.
   */
  @Override
  public void inject(BaseContactsPagerFragment baseContactsPagerFragment) {
    injectBaseContactsPagerFragment(baseContactsPagerFragment);
  }

  @Override
  public void inject(ContactRequestsFragment contactRequestsFragment) {
    injectContactRequestsFragment(contactRequestsFragment);
  }

  @Override
  public void inject(InvitedContactsFragment invitedContactsFragment) {
    injectInvitedContactsFragment(invitedContactsFragment);
  }

  @Override
  public void inject(BlockedContactsFragment blockedContactsFragment) {
    injectBlockedContactsFragment(blockedContactsFragment);
  }

  /**
   * Sets the base, billing and DataApi members. Subclasses passed under this type miss their own
   * members.
   */
  @Override
  public void inject(QueryFragment queryFragment) {
    injectQueryFragment(queryFragment);
  }

  /**
   * Uses the ProfileFragment-level injector, so it gets the same members as ProfileFragment, with
   * no additions.
   */
  @Override
  public void inject(ContactProfileFragment contactProfileFragment) {
    injectContactProfileFragment(contactProfileFragment);
  }

  /**
   * Several members, including UserUtil, AppSettings and UserApi, are set both at the base or
   * billing level and at the drawer fragment's own level, always from the same cached instance.
   */
  @Override
  public void inject(NavigationDrawerFragment navigationDrawerFragment) {
    injectNavigationDrawerFragment(navigationDrawerFragment);
  }

  /**
   * Skips the billing level: base members plus UserApi and ContactsApi.
   */
  @Override
  public void inject(CreateAccountFragment createAccountFragment) {
    injectCreateAccountFragment(createAccountFragment);
  }

  /**
   * Gets only the three BaseFragment members.
   */
  @Override
  public void inject(SelectPassphraseFragment selectPassphraseFragment) {
    injectSelectPassphraseFragment(selectPassphraseFragment);
  }

  /**
   * LoginFragment and LandingFragment both get UserApi, EmailSettingsApi and EmailApi, though
   * through different injector classes.
   */
  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(AbstractLoginFragment abstractLoginFragment) {
    injectAbstractLoginFragment(abstractLoginFragment);
  }

  /**
   * Injected through the AbstractLoginFragment level, so it gets the same set as the abstract
   * login overload.
   */
  @Override
  public void inject(LandingFragment landingFragment) {
    injectLandingFragment(landingFragment);
  }

  /**
   * Goes through the EditProfileFragment level and adds AppSettings at its own level.
   */
  @Override
  public void inject(NewProfileFragment newProfileFragment) {
    injectNewProfileFragment(newProfileFragment);
  }

  /**
   * Receives MailAuthApi from both the OAuth add-email level and its own level; both fields get
   * the same cached instance.
   */
  @Override
  public void inject(EmailSetupFragment emailSetupFragment) {
    injectEmailSetupFragment(emailSetupFragment);
  }

  /**
   * Adds only EmailSettingsApi on top of the base and billing members.
   */
  @Override
  public void inject(NewAccountContactsFragment newAccountContactsFragment) {
    injectNewAccountContactsFragment(newAccountContactsFragment);
  }

  /**
   * Each of the three device-contacts overloads gets exactly the pager fragment's member set.
   */
  @Override
  public void inject(SmeDeviceContactsFragment smeDeviceContactsFragment) {
    injectSmeDeviceContactsFragment(smeDeviceContactsFragment);
  }

  @Override
  public void inject(NonSmeDeviceContactsFragment nonSmeDeviceContactsFragment) {
    injectNonSmeDeviceContactsFragment(nonSmeDeviceContactsFragment);
  }

  @Override
  public void inject(DeviceContactsFragment deviceContactsFragment) {
    injectDeviceContactsFragment(deviceContactsFragment);
  }

  /**
   * Uses the email-account-settings level but, unlike EmailAccountSettingsFragment, adds nothing
   * of its own.
   */
  @Override
  public void inject(EmailSetupSettingsFragment emailSetupSettingsFragment) {
    injectEmailSetupSettingsFragment(emailSetupSettingsFragment);
  }

  /**
   * Same members as EmailSetupSettingsFragment, through the same injector levels.
   */
  @Override
  public void inject(AlternateEmailSetupSettingsFragment alternateEmailSetupSettingsFragment) {
    injectAlternateEmailSetupSettingsFragment(alternateEmailSetupSettingsFragment);
  }

  /**
   * Sets the ProfileFragment members: UserApi, UserUtil, ContactsApi, KeyApi and EmailSettingsApi,
   * after the base and billing levels.
   */
  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  /**
   * Adds a KeyApi at its own level on top of the profile members.
   */
  @Override
  public void inject(MyProfileFragment myProfileFragment) {
    injectMyProfileFragment(myProfileFragment);
  }

  @Override
  public void inject(EditProfileFragment editProfileFragment) {
    injectEditProfileFragment(editProfileFragment);
  }

  /**
   * Gets only the base members. Each settings screen that needs more is injected through its own
   * overload.
   */
  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  /**
   * Each of the following settings overloads adds zero to two members at its own level after the
   * three base members.
   */
  @Override
  public void inject(AccountSettingsFragment accountSettingsFragment) {
    injectAccountSettingsFragment(accountSettingsFragment);
  }

  @Override
  public void inject(NotificationsSettingsFragment notificationsSettingsFragment) {
    injectNotificationsSettingsFragment(notificationsSettingsFragment);
  }

  @Override
  public void inject(SecuritySettingsFragment securitySettingsFragment) {
    injectSecuritySettingsFragment(securitySettingsFragment);
  }

  @Override
  public void inject(AdvancedSettingsFragment advancedSettingsFragment) {
    injectAdvancedSettingsFragment(advancedSettingsFragment);
  }

  /**
   * Gets only the base members.
   */
  @Override
  public void inject(RememberPassphraseFragment rememberPassphraseFragment) {
    injectRememberPassphraseFragment(rememberPassphraseFragment);
  }

  /**
   * Base members plus UserApi at the key-generation level.
   */
  @Override
  public void inject(AbstractGenerateKeyFragment abstractGenerateKeyFragment) {
    injectAbstractGenerateKeyFragment(abstractGenerateKeyFragment);
  }

  /**
   * RegenerateKeysFragment gets UserApi from both the key-generation level and its own.
   */
  @Override
  public void inject(RegenerateKeysFragment regenerateKeysFragment) {
    injectRegenerateKeysFragment(regenerateKeysFragment);
  }

  @Override
  public void inject(ChangePasswordFragment changePasswordFragment) {
    injectChangePasswordFragment(changePasswordFragment);
  }

  @Override
  public void inject(ChangePassphraseFragment changePassphraseFragment) {
    injectChangePassphraseFragment(changePassphraseFragment);
  }

  @Override
  public void inject(ExportSecretKeyFragment exportSecretKeyFragment) {
    injectExportSecretKeyFragment(exportSecretKeyFragment);
  }

  @Override
  public void inject(EmailSettingsFragment emailSettingsFragment) {
    injectEmailSettingsFragment(emailSettingsFragment);
  }

  @Override
  public void inject(EditSignatureFragment editSignatureFragment) {
    injectEditSignatureFragment(editSignatureFragment);
  }

  /**
   * AddEmailFragment and AddOAuthEmailFragment receive identical member sets, each API written at
   * up to three levels from one cached object.
   */
  @Override
  public void inject(AddEmailFragment addEmailFragment) {
    injectAddEmailFragment(addEmailFragment);
  }

  @Override
  public void inject(AddOAuthEmailFragment addOAuthEmailFragment) {
    injectAddOAuthEmailFragment(addOAuthEmailFragment);
  }

  /**
   * Adds ContactsApi directly after the base members, without the billing level.
   */
  @Override
  public void inject(InviteContactsFragment inviteContactsFragment) {
    injectInviteContactsFragment(inviteContactsFragment);
  }

  @Override
  public void inject(AddEmailRecipientFragment addEmailRecipientFragment) {
    injectAddEmailRecipientFragment(addEmailRecipientFragment);
  }

  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    injectForgotPasswordFragment(forgotPasswordFragment);
  }

  @Override
  public void inject(ManageInactiveKeysFragment manageInactiveKeysFragment) {
    injectManageInactiveKeysFragment(manageInactiveKeysFragment);
  }

  @Override
  public void inject(ShareFingerprintFragment shareFingerprintFragment) {
    injectShareFingerprintFragment(shareFingerprintFragment);
  }

  /**
   * Base and billing members only.
   */
  @Override
  public void inject(SocialMediaContentFragment socialMediaContentFragment) {
    injectSocialMediaContentFragment(socialMediaContentFragment);
  }

  /**
   * Base and billing members plus ContactsApi.
   */
  @Override
  public void inject(
      InviteDeviceContactsViewPagerFragment inviteDeviceContactsViewPagerFragment) {
    injectInviteDeviceContactsViewPagerFragment(inviteDeviceContactsViewPagerFragment);
  }

  @Override
  public void inject(InviteDeviceContactsFragment inviteDeviceContactsFragment) {
    injectInviteDeviceContactsFragment(inviteDeviceContactsFragment);
  }

  /**
   * Reuses the InviteDeviceContactsFragment level and adds EmailSettingsApi.
   */
  @Override
  public void inject(
      NewAccountInviteDeviceContactsFragment newAccountInviteDeviceContactsFragment) {
    injectNewAccountInviteDeviceContactsFragment(newAccountInviteDeviceContactsFragment);
  }

  @Override
  public void inject(ContactMutualContactsFragment contactMutualContactsFragment) {
    injectContactMutualContactsFragment(contactMutualContactsFragment);
  }

  /**
   * MoveEmailFragment goes through the query level and adds EmailApi.
   */
  @Override
  public void inject(MoveEmailFragment moveEmailFragment) {
    injectMoveEmailFragment(moveEmailFragment);
  }

  @Override
  public void inject(SetMailboxBehaviorFragment setMailboxBehaviorFragment) {
    injectSetMailboxBehaviorFragment(setMailboxBehaviorFragment);
  }

  /**
   * The three account-type overloads share one member set built from the OAuth, add-email and
   * account-type levels.
   */
  @Override
  public void inject(ChooseAccountTypeFragment chooseAccountTypeFragment) {
    injectChooseAccountTypeFragment(chooseAccountTypeFragment);
  }

  @Override
  public void inject(FirstEmailAccountFragment firstEmailAccountFragment) {
    injectFirstEmailAccountFragment(firstEmailAccountFragment);
  }

  @Override
  public void inject(AlternateEmailAccountFragment alternateEmailAccountFragment) {
    injectAlternateEmailAccountFragment(alternateEmailAccountFragment);
  }

  @Override
  public void inject(AdvancedEmailSettingsFragment advancedEmailSettingsFragment) {
    injectAdvancedEmailSettingsFragment(advancedEmailSettingsFragment);
  }

  /**
   * Base members only.
   */
  @Override
  public void inject(UploadSecretKeyFragment uploadSecretKeyFragment) {
    injectUploadSecretKeyFragment(uploadSecretKeyFragment);
  }

  /**
   * Adds UserApi and AppSettings at its own level, each already set by an earlier level.
   */
  @Override
  public void inject(ManageSubscriptionFragment manageSubscriptionFragment) {
    injectManageSubscriptionFragment(manageSubscriptionFragment);
  }

  /**
   * Base and billing members only; subclasses passed under this type lose their own members.
   */
  @Override
  public void inject(AbstractInAppBillingFragment abstractInAppBillingFragment) {
    injectAbstractInAppBillingFragment(abstractInAppBillingFragment);
  }

  /**
   * The API overloads from here on fill objects that the provider fields also hand out. Calling
   * them on an instance from the provider writes into that shared instance.
   */
  @Override
  public void inject(SignApi signApi) {
    injectSignApi(signApi);
  }

  @Override
  public void inject(EncryptionApi encryptionApi) {
    injectEncryptionApi(encryptionApi);
  }

  /**
   * CryptoApi gets only the DataApi-level UserUtil.
   */
  @Override
  public void inject(CryptoApi cryptoApi) {
    injectCryptoApi(cryptoApi);
  }

  /**
   * Does nothing. GenerateKeyCallable gets no injected fields.
   */
  @Override
  public void inject(GenerateKeyCallable generateKeyCallable) {}

  @Override
  public void inject(KeyApi keyApi) {
    injectKeyApi(keyApi);
  }

  @Override
  public void inject(DataApi dataApi) {
    injectDataApi(dataApi);
  }

  /**
   * Gives UserUtil its AppSettings and ScopedBus. The instance from the UserUtil provider comes
   * from the module and is not passed through here unless something calls this overload on it.
   */
  @Override
  public void inject(UserUtil userUtil) {
    injectUserUtil(userUtil);
  }

  @Override
  public void inject(EmailApi emailApi) {
    injectEmailApi(emailApi);
  }

  @Override
  public void inject(EmailSettingsApi emailSettingsApi) {
    injectEmailSettingsApi(emailSettingsApi);
  }

  /**
   * ContactsApi is filled with the UserApi-level injector's members, the same as UserApi.
   */
  @Override
  public void inject(ContactsApi contactsApi) {
    injectContactsApi(contactsApi);
  }

  @Override
  public void inject(UserApi userApi) {
    injectUserApi(userApi);
  }

  @Override
  public void inject(InAppBillingApi inAppBillingApi) {
    injectInAppBillingApi(inAppBillingApi);
  }

  @Override
  public void inject(UnsecureEmailApi unsecureEmailApi) {
    injectUnsecureEmailApi(unsecureEmailApi);
  }

  /**
   * The adapter overloads that follow each set one or two members from the shared providers.
   */
  @Override
  public void inject(ContactRequestsAdapter contactRequestsAdapter) {
    injectContactRequestsAdapter(contactRequestsAdapter);
  }

  /**
   * MessageSyncService gets EmailApi, AppSettings and UserUtil.
   */
  @Override
  public void inject(MessageSyncService messageSyncService) {
    injectMessageSyncService(messageSyncService);
  }

  /**
   * BootReceiver gets only AppSettings.
   */
  @Override
  public void inject(BootReceiver bootReceiver) {
    injectBootReceiver(bootReceiver);
  }

  @Override
  public void inject(EmailRecyclerViewAdapter emailRecyclerViewAdapter) {
    injectEmailRecyclerViewAdapter(emailRecyclerViewAdapter);
  }

  /**
   * Gives the service the same SaveEmailTaskQueue that EmailComposeFragment receives.
   */
  @Override
  public void inject(SaveEmailTaskService saveEmailTaskService) {
    injectSaveEmailTaskService(saveEmailTaskService);
  }

  /**
   * Gives the service the same PasswordKeyTaskQueue held by UserApi and ContactsApi.
   */
  @Override
  public void inject(PasswordKeyTaskService passwordKeyTaskService) {
    injectPasswordKeyTaskService(passwordKeyTaskService);
  }

  @Override
  public void inject(EmailRecipientContactsAdapter emailRecipientContactsAdapter) {
    injectEmailRecipientContactsAdapter(emailRecipientContactsAdapter);
  }

  @Override
  public void inject(MailAuthApi mailAuthApi) {
    injectMailAuthApi(mailAuthApi);
  }

  /**
   * MessageSyncJobService gets AppSettings, UserUtil and EmailSettingsApi, but no EmailApi.
   */
  @Override
  public void inject(MessageSyncJobService messageSyncJobService) {
    injectMessageSyncJobService(messageSyncJobService);
  }

  /**
   * The callable overloads from here on fill task objects with their collaborators from the same
   * cached providers.
   */
  @Override
  public void inject(MessageSyncCallable messageSyncCallable) {
    injectMessageSyncCallable(messageSyncCallable);
  }

  /**
   * Network interceptors are filled here too: the OAuth one with UserUtil, the header one with
   * AppSettings.
   */
  @Override
  public void inject(OAuthInterceptorNew oAuthInterceptorNew) {
    injectOAuthInterceptorNew(oAuthInterceptorNew);
  }

  @Override
  public void inject(AddApiHeadersInterceptor addApiHeadersInterceptor) {
    injectAddApiHeadersInterceptor(addApiHeadersInterceptor);
  }

  @Override
  public void inject(UpsertSmeUserInDatabaseCallable upsertSmeUserInDatabaseCallable) {
    injectUpsertSmeUserInDatabaseCallable(upsertSmeUserInDatabaseCallable);
  }

  @Override
  public void inject(SignEncryptCallable signEncryptCallable) {
    injectSignEncryptCallable(signEncryptCallable);
  }

  @Override
  public void inject(SignEncryptUnsecureEmailCallable signEncryptUnsecureEmailCallable) {
    injectSignEncryptUnsecureEmailCallable(signEncryptUnsecureEmailCallable);
  }

  @Override
  public void inject(SignMimeMessageCallable signMimeMessageCallable) {
    injectSignMimeMessageCallable(signMimeMessageCallable);
  }

  @Override
  public void inject(SignCallable signCallable) {
    injectSignCallable(signCallable);
  }

  /**
   * AddImapMessageListenerCallable is the callable with the most members here, five in all.
   */
  @Override
  public void inject(AddImapMessageListenerCallable addImapMessageListenerCallable) {
    injectAddImapMessageListenerCallable(addImapMessageListenerCallable);
  }

  @Override
  public void inject(SetCurrentEmailCallable setCurrentEmailCallable) {
    injectSetCurrentEmailCallable(setCurrentEmailCallable);
  }

  /**
   * Gives this callable only the ScopedBus.
   */
  @Override
  public void inject(GenerateEmailPasswordKeyCallable generateEmailPasswordKeyCallable) {
    injectGenerateEmailPasswordKeyCallable(generateEmailPasswordKeyCallable);
  }

  /**
   * Both remaining adapter overloads set a single member.
   */
  @Override
  public void inject(EvatixEmailRecycleViewAdapter evatixEmailRecycleViewAdapter) {
    injectEvatixEmailRecycleViewAdapter(evatixEmailRecycleViewAdapter);
  }

  @Override
  public void inject(EmailAccountRecyclerAdapter emailAccountRecyclerAdapter) {
    injectEmailAccountRecyclerAdapter(emailAccountRecyclerAdapter);
  }

  /**
   * Each private helper returns its argument, but the public overloads ignore that value. The
   * helpers exist to keep each class's injection order in one place. Every get call here returns
   * the cached instance, creating it on first use.
   */
  private SecureMyEmailApplication injectSecureMyEmailApplication(
      SecureMyEmailApplication instance) {
    SecureMyEmailApplication_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    SecureMyEmailApplication_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    SecureMyEmailApplication_MembersInjector.injectAppSettings(
        instance, provideAppSettingsProvider.get());
    return instance;
  }

  /**
   * Uses only the BaseDrawerActivity injector, in the order UserUtil, ContactsApi, KeyApi,
   * EmailApi, UserApi. The first get of any of these may build that service through the module.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseDrawerActivity_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseDrawerActivity_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    BaseDrawerActivity_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    BaseDrawerActivity_MembersInjector.injectEmailApi(instance, provideEmailApiProvider.get());
    BaseDrawerActivity_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    return instance;
  }

  /**
   * Identical to the MainActivity helper, because both drawer activities have only drawer-level
   * members.
   */
  private BaseDrawerActivity injectBaseDrawerActivity(BaseDrawerActivity instance) {
    BaseDrawerActivity_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseDrawerActivity_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    BaseDrawerActivity_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    BaseDrawerActivity_MembersInjector.injectEmailApi(instance, provideEmailApiProvider.get());
    BaseDrawerActivity_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    return instance;
  }

  private MyProfileDrawerActivity injectMyProfileDrawerActivity(MyProfileDrawerActivity instance) {
    BaseDrawerActivity_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseDrawerActivity_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    BaseDrawerActivity_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    BaseDrawerActivity_MembersInjector.injectEmailApi(instance, provideEmailApiProvider.get());
    BaseDrawerActivity_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    return instance;
  }

  /**
   * Sets AppSettings before UserUtil. The two are independent, so this order only matters if a
   * provider's first creation has side effects.
   */
  private NewAccountSetupActivity injectNewAccountSetupActivity(NewAccountSetupActivity instance) {
    NewAccountSetupActivity_MembersInjector.injectAppSettings(
        instance, provideAppSettingsProvider.get());
    NewAccountSetupActivity_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    return instance;
  }

  private LandingActivity injectLandingActivity(LandingActivity instance) {
    LandingActivity_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * The three lines below start every fragment helper in this class, so all fragments share one
   * UserUtil, AppSettings and ScopedBus.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    return instance;
  }

  /**
   * Runs the base level, then the billing level, then ContactsFragment's own UserUtil. The
   * UserUtil set last is the same object set first.
   */
  private ContactsFragment injectContactsFragment(ContactsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    ContactsFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * Writes levels in order: base, billing, query (DataApi), pager (UserUtil, ContactsApi,
   * UserApi), then SecureContactsFragment's own ContactsApi. ContactsApi and UserApi thus reach
   * several fields, all holding one instance each.
   */
  private SecureContactsFragment injectSecureContactsFragment(SecureContactsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, provideDataApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    SecureContactsFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    return instance;
  }

  /**
   * The email-account-settings level adds EmailSettingsApi, UserApi and MailAuthApi, then the
   * class's own injector sets UserApi once more.
   */
  private EmailAccountSettingsFragment injectEmailAccountSettingsFragment(
      EmailAccountSettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    BaseEmailAccountSettingsFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    BaseEmailAccountSettingsFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    BaseEmailAccountSettingsFragment_MembersInjector.injectMailAuthApi(
        instance, provideMailAuthApiProvider.get());
    EmailAccountSettingsFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    return instance;
  }

  /**
   * EncryptionApi comes from the providesEncryptionApiProvider field; note the provides spelling
   * when searching for it.
   */
  private EmailMessageListFragment injectEmailMessageListFragment(
      EmailMessageListFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    EmailMessageListFragment_MembersInjector.injectEmailApi(
        instance, provideEmailApiProvider.get());
    EmailMessageListFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    EmailMessageListFragment_MembersInjector.injectUnsecureEmailApi(
        instance, provideUnsecureEmailApiProvider.get());
    EmailMessageListFragment_MembersInjector.injectEncryptionApi(
        instance, providesEncryptionApiProvider.get());
    return instance;
  }

  /**
   * Sets AppSettings at both the base level and its own level, from the same provider.
   */
  private EncryptedEmailMessageListFragment injectEncryptedEmailMessageListFragment(
      EncryptedEmailMessageListFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    EncryptedEmailMessageListFragment_MembersInjector.injectAppSettings(
        instance, provideAppSettingsProvider.get());
    EncryptedEmailMessageListFragment_MembersInjector.injectEmailApi(
        instance, provideEmailApiProvider.get());
    EncryptedEmailMessageListFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    return instance;
  }

  /**
   * Uses both providesEncryptionApiProvider and providesSignApiProvider, then KeyApi last.
   */
  private EmailViewerFragment injectEmailViewerFragment(EmailViewerFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    EmailViewerFragment_MembersInjector.injectEmailApi(instance, provideEmailApiProvider.get());
    EmailViewerFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    EmailViewerFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    EmailViewerFragment_MembersInjector.injectEncryptionApi(
        instance, providesEncryptionApiProvider.get());
    EmailViewerFragment_MembersInjector.injectSignApi(instance, providesSignApiProvider.get());
    EmailViewerFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    return instance;
  }

  /**
   * Ends with the save-email queue, so the first compose screen injected may be what triggers the
   * queue and its shared Gson to be created.
   */
  private EmailComposeFragment injectEmailComposeFragment(EmailComposeFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    EmailComposeFragment_MembersInjector.injectEmailApi(instance, provideEmailApiProvider.get());
    EmailComposeFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    EmailComposeFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    EmailComposeFragment_MembersInjector.injectEncryptionApi(
        instance, providesEncryptionApiProvider.get());
    EmailComposeFragment_MembersInjector.injectSignApi(instance, providesSignApiProvider.get());
    EmailComposeFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    EmailComposeFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    EmailComposeFragment_MembersInjector.injectUnsecureEmailApi(
        instance, provideUnsecureEmailApiProvider.get());
    EmailComposeFragment_MembersInjector.injectQueue(
        instance, provideSaveEmailTaskQueueProvider.get());
    return instance;
  }

  /**
   * The pager helper and the four concrete contact helpers that follow have the same body, apart
   * from the type they accept.
   */
  private BaseContactsPagerFragment injectBaseContactsPagerFragment(
      BaseContactsPagerFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, provideDataApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    return instance;
  }

  private ContactRequestsFragment injectContactRequestsFragment(
      ContactRequestsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, provideDataApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    return instance;
  }

  private InvitedContactsFragment injectInvitedContactsFragment(
      InvitedContactsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, provideDataApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    return instance;
  }

  private BlockedContactsFragment injectBlockedContactsFragment(
      BlockedContactsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, provideDataApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    return instance;
  }

  /**
   * Sets base, billing, then DataApi; the query level is where DataApi enters every fragment that
   * uses it.
   */
  private QueryFragment injectQueryFragment(QueryFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, provideDataApiProvider.get());
    return instance;
  }

  /**
   * After base and billing, applies the five ProfileFragment-level members and nothing more.
   */
  private ContactProfileFragment injectContactProfileFragment(ContactProfileFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    ProfileFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    ProfileFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    ProfileFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    ProfileFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    ProfileFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    return instance;
  }

  /**
   * Sets UserApi, UserUtil and AppSettings again at the drawer fragment's level after the base and
   * billing levels.
   */
  private NavigationDrawerFragment injectNavigationDrawerFragment(
      NavigationDrawerFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    NavigationDrawerFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    NavigationDrawerFragment_MembersInjector.injectEmailApi(
        instance, provideEmailApiProvider.get());
    NavigationDrawerFragment_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    NavigationDrawerFragment_MembersInjector.injectAppSettings(
        instance, provideAppSettingsProvider.get());
    NavigationDrawerFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    return instance;
  }

  /**
   * No billing level: after the base members, sets only UserApi and ContactsApi.
   */
  private CreateAccountFragment injectCreateAccountFragment(CreateAccountFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    CreateAccountFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    CreateAccountFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    return instance;
  }

  /**
   * Base members only; there is no level of the selector's own in this helper.
   */
  private SelectPassphraseFragment injectSelectPassphraseFragment(
      SelectPassphraseFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    return instance;
  }

  /**
   * Login injectors set UserApi, EmailSettingsApi, then EmailApi.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    LoginFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    LoginFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    LoginFragment_MembersInjector.injectEmailApi(instance, provideEmailApiProvider.get());
    return instance;
  }

  /**
   * Same three members and order as the LoginFragment helper, through the abstract login injector.
   */
  private AbstractLoginFragment injectAbstractLoginFragment(AbstractLoginFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractLoginFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    AbstractLoginFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    AbstractLoginFragment_MembersInjector.injectEmailApi(instance, provideEmailApiProvider.get());
    return instance;
  }

  /**
   * Runs the abstract login injector on LandingFragment; there is no landing-specific injector.
   */
  private LandingFragment injectLandingFragment(LandingFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractLoginFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    AbstractLoginFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    AbstractLoginFragment_MembersInjector.injectEmailApi(instance, provideEmailApiProvider.get());
    return instance;
  }

  /**
   * Sets base, billing, then the edit-profile level's UserUtil and UserApi, then AppSettings of
   * its own.
   */
  private NewProfileFragment injectNewProfileFragment(NewProfileFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    EditProfileFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    EditProfileFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    NewProfileFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    return instance;
  }

  /**
   * No billing level. Sets MailAuthApi through the OAuth level first and again at its own level,
   * with SpannableUtil last.
   */
  private EmailSetupFragment injectEmailSetupFragment(EmailSetupFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractAddOAuthEmailFragment_MembersInjector.injectMailAuthApi(
        instance, provideMailAuthApiProvider.get());
    EmailSetupFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    EmailSetupFragment_MembersInjector.injectEmailApi(instance, provideEmailApiProvider.get());
    EmailSetupFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    EmailSetupFragment_MembersInjector.injectMailAuthApi(
        instance, provideMailAuthApiProvider.get());
    EmailSetupFragment_MembersInjector.injectSpannableUtil(
        instance, provideSpannableUtilProvider.get());
    return instance;
  }

  /**
   * Base and billing levels, then one EmailSettingsApi.
   */
  private NewAccountContactsFragment injectNewAccountContactsFragment(
      NewAccountContactsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    NewAccountContactsFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    return instance;
  }

  /**
   * Same body as the pager helper, so a change to the pager level must be mirrored in each of
   * these.
   */
  private SmeDeviceContactsFragment injectSmeDeviceContactsFragment(
      SmeDeviceContactsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, provideDataApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    return instance;
  }

  private NonSmeDeviceContactsFragment injectNonSmeDeviceContactsFragment(
      NonSmeDeviceContactsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, provideDataApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    return instance;
  }

  private DeviceContactsFragment injectDeviceContactsFragment(DeviceContactsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, provideDataApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    BaseContactsPagerFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    return instance;
  }

  /**
   * Stops after the email-account-settings level; EmailAccountSettingsFragment additionally gets
   * its own UserApi.
   */
  private EmailSetupSettingsFragment injectEmailSetupSettingsFragment(
      EmailSetupSettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    BaseEmailAccountSettingsFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    BaseEmailAccountSettingsFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    BaseEmailAccountSettingsFragment_MembersInjector.injectMailAuthApi(
        instance, provideMailAuthApiProvider.get());
    return instance;
  }

  private AlternateEmailSetupSettingsFragment injectAlternateEmailSetupSettingsFragment(
      AlternateEmailSetupSettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    BaseEmailAccountSettingsFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    BaseEmailAccountSettingsFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    BaseEmailAccountSettingsFragment_MembersInjector.injectMailAuthApi(
        instance, provideMailAuthApiProvider.get());
    return instance;
  }

  /**
   * The ProfileFragment helper and those of its two subclasses share these five profile-level
   * lines.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    ProfileFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    ProfileFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    ProfileFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    ProfileFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    ProfileFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    return instance;
  }

  /**
   * Adds KeyApi once more at its own level after the profile level has set it.
   */
  private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    ProfileFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    ProfileFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    ProfileFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    ProfileFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    ProfileFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    MyProfileFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    return instance;
  }

  /**
   * Base, billing, then UserUtil and UserApi at the edit-profile level.
   */
  private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    EditProfileFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    EditProfileFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    return instance;
  }

  /**
   * Base members only.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    return instance;
  }

  /**
   * Base members plus UserApi.
   */
  private AccountSettingsFragment injectAccountSettingsFragment(
      AccountSettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AccountSettingsFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    return instance;
  }

  /**
   * Sets AppSettings twice, at the base level and its own, from one provider.
   */
  private NotificationsSettingsFragment injectNotificationsSettingsFragment(
      NotificationsSettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    NotificationsSettingsFragment_MembersInjector.injectAppSettings(
        instance, provideAppSettingsProvider.get());
    return instance;
  }

  /**
   * Base members only.
   */
  private SecuritySettingsFragment injectSecuritySettingsFragment(
      SecuritySettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    return instance;
  }

  /**
   * Base members plus KeyApi.
   */
  private AdvancedSettingsFragment injectAdvancedSettingsFragment(
      AdvancedSettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AdvancedSettingsFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    return instance;
  }

  /**
   * Base members only.
   */
  private RememberPassphraseFragment injectRememberPassphraseFragment(
      RememberPassphraseFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    return instance;
  }

  /**
   * Base members plus UserApi at the key-generation level.
   */
  private AbstractGenerateKeyFragment injectAbstractGenerateKeyFragment(
      AbstractGenerateKeyFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractGenerateKeyFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    return instance;
  }

  /**
   * Key-generation level then its own level, each writing UserApi from the same provider.
   */
  private RegenerateKeysFragment injectRegenerateKeysFragment(RegenerateKeysFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractGenerateKeyFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    RegenerateKeysFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    return instance;
  }

  /**
   * Base members plus UserApi.
   */
  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    ChangePasswordFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    return instance;
  }

  /**
   * Base members plus KeyApi.
   */
  private ChangePassphraseFragment injectChangePassphraseFragment(
      ChangePassphraseFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    ChangePassphraseFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    return instance;
  }

  /**
   * Base members plus KeyApi.
   */
  private ExportSecretKeyFragment injectExportSecretKeyFragment(ExportSecretKeyFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    ExportSecretKeyFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    return instance;
  }

  /**
   * Base members plus UserApi and EmailSettingsApi.
   */
  private EmailSettingsFragment injectEmailSettingsFragment(EmailSettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    EmailSettingsFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    EmailSettingsFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    return instance;
  }

  /**
   * Base members plus UserApi.
   */
  private EditSignatureFragment injectEditSignatureFragment(EditSignatureFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    EditSignatureFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    return instance;
  }

  /**
   * Runs the OAuth, abstract add-email and add-email levels in that order, so UserApi, KeyApi,
   * EmailSettingsApi and MailAuthApi are each written twice, and SpannableUtil is set last.
   */
  private AddEmailFragment injectAddEmailFragment(AddEmailFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractAddOAuthEmailFragment_MembersInjector.injectMailAuthApi(
        instance, provideMailAuthApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    AddEmailFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    AddEmailFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    AddEmailFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    AddEmailFragment_MembersInjector.injectMailAuthApi(
        instance, provideMailAuthApiProvider.get());
    AddEmailFragment_MembersInjector.injectSpannableUtil(
        instance, provideSpannableUtilProvider.get());
    return instance;
  }

  /**
   * Uses the AddEmailFragment injector rather than one of its own, so its member set matches
   * AddEmailFragment exactly.
   */
  private AddOAuthEmailFragment injectAddOAuthEmailFragment(AddOAuthEmailFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractAddOAuthEmailFragment_MembersInjector.injectMailAuthApi(
        instance, provideMailAuthApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    AddEmailFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    AddEmailFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    AddEmailFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    AddEmailFragment_MembersInjector.injectMailAuthApi(
        instance, provideMailAuthApiProvider.get());
    AddEmailFragment_MembersInjector.injectSpannableUtil(
        instance, provideSpannableUtilProvider.get());
    return instance;
  }

  /**
   * Base members plus ContactsApi.
   */
  private InviteContactsFragment injectInviteContactsFragment(InviteContactsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    InviteContactsFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    return instance;
  }

  /**
   * Base members plus ContactsApi.
   */
  private AddEmailRecipientFragment injectAddEmailRecipientFragment(
      AddEmailRecipientFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AddEmailRecipientFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    return instance;
  }

  /**
   * Base members plus UserApi.
   */
  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    ForgotPasswordFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    return instance;
  }

  /**
   * Base, billing and query levels, then KeyApi.
   */
  private ManageInactiveKeysFragment injectManageInactiveKeysFragment(
      ManageInactiveKeysFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, provideDataApiProvider.get());
    ManageInactiveKeysFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    return instance;
  }

  /**
   * Base members plus KeyApi.
   */
  private ShareFingerprintFragment injectShareFingerprintFragment(
      ShareFingerprintFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    ShareFingerprintFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    return instance;
  }

  /**
   * Base and billing levels only.
   */
  private SocialMediaContentFragment injectSocialMediaContentFragment(
      SocialMediaContentFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    return instance;
  }

  /**
   * Base and billing levels, then ContactsApi.
   */
  private InviteDeviceContactsViewPagerFragment injectInviteDeviceContactsViewPagerFragment(
      InviteDeviceContactsViewPagerFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    InviteDeviceContactsViewPagerFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    return instance;
  }

  /**
   * Base and billing levels, then ContactsApi at the invite level.
   */
  private InviteDeviceContactsFragment injectInviteDeviceContactsFragment(
      InviteDeviceContactsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    InviteDeviceContactsFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    return instance;
  }

  /**
   * Runs the invite level before adding its own EmailSettingsApi.
   */
  private NewAccountInviteDeviceContactsFragment injectNewAccountInviteDeviceContactsFragment(
      NewAccountInviteDeviceContactsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    InviteDeviceContactsFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    NewAccountInviteDeviceContactsFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    return instance;
  }

  /**
   * Same profile-level body as the ProfileFragment helper, with nothing of its own added.
   */
  private ContactMutualContactsFragment injectContactMutualContactsFragment(
      ContactMutualContactsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    ProfileFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    ProfileFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    ProfileFragment_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    ProfileFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    ProfileFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    return instance;
  }

  /**
   * Base, billing and query levels, then EmailApi.
   */
  private MoveEmailFragment injectMoveEmailFragment(MoveEmailFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, provideDataApiProvider.get());
    MoveEmailFragment_MembersInjector.injectEmailApi(instance, provideEmailApiProvider.get());
    return instance;
  }

  /**
   * Base, billing and query levels, then EmailSettingsApi and EmailApi.
   */
  private SetMailboxBehaviorFragment injectSetMailboxBehaviorFragment(
      SetMailboxBehaviorFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    QueryFragment_MembersInjector.injectDataApi(instance, provideDataApiProvider.get());
    SetMailboxBehaviorFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    SetMailboxBehaviorFragment_MembersInjector.injectEmailApi(
        instance, provideEmailApiProvider.get());
    return instance;
  }

  /**
   * Runs the OAuth, abstract add-email and account-type levels; EmailSettingsApi and UserApi are
   * written twice.
   */
  private ChooseAccountTypeFragment injectChooseAccountTypeFragment(
      ChooseAccountTypeFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractAddOAuthEmailFragment_MembersInjector.injectMailAuthApi(
        instance, provideMailAuthApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    ChooseAccountTypeFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    ChooseAccountTypeFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    ChooseAccountTypeFragment_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * Reuses the account-type injector with no level of its own, so any member added to that level
   * reaches this fragment too.
   */
  private FirstEmailAccountFragment injectFirstEmailAccountFragment(
      FirstEmailAccountFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractAddOAuthEmailFragment_MembersInjector.injectMailAuthApi(
        instance, provideMailAuthApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    ChooseAccountTypeFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    ChooseAccountTypeFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    ChooseAccountTypeFragment_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * Same body as the first-account helper; changes to one usually need the other.
   */
  private AlternateEmailAccountFragment injectAlternateEmailAccountFragment(
      AlternateEmailAccountFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractAddOAuthEmailFragment_MembersInjector.injectMailAuthApi(
        instance, provideMailAuthApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    AbstractAddEmailFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    ChooseAccountTypeFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    ChooseAccountTypeFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    ChooseAccountTypeFragment_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * No billing level: base members, then EmailSettingsApi and EmailApi.
   */
  private AdvancedEmailSettingsFragment injectAdvancedEmailSettingsFragment(
      AdvancedEmailSettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AdvancedEmailSettingsFragment_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    AdvancedEmailSettingsFragment_MembersInjector.injectEmailApi(
        instance, provideEmailApiProvider.get());
    return instance;
  }

  /**
   * Base members only.
   */
  private UploadSecretKeyFragment injectUploadSecretKeyFragment(UploadSecretKeyFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    return instance;
  }

  /**
   * Billing level, then UserApi and AppSettings again at its own level.
   */
  private ManageSubscriptionFragment injectManageSubscriptionFragment(
      ManageSubscriptionFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    ManageSubscriptionFragment_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    ManageSubscriptionFragment_MembersInjector.injectAppSettings(
        instance, provideAppSettingsProvider.get());
    return instance;
  }

  /**
   * Base and billing levels only.
   */
  private AbstractInAppBillingFragment injectAbstractInAppBillingFragment(
      AbstractInAppBillingFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(
        instance, provideInAppBillingApiProvider.get());
    AbstractInAppBillingFragment_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    return instance;
  }

  /**
   * Starts with the DataApi-level UserUtil, which every API helper below also sets, then adds
   * KeyApi.
   */
  private SignApi injectSignApi(SignApi instance) {
    DataApi_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    SignApi_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    return instance;
  }

  private EncryptionApi injectEncryptionApi(EncryptionApi instance) {
    DataApi_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    EncryptionApi_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    return instance;
  }

  /**
   * DataApi level only.
   */
  private CryptoApi injectCryptoApi(CryptoApi instance) {
    DataApi_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * KeyApi gets only UserUtil, so injecting it does not pull in any other API.
   */
  private KeyApi injectKeyApi(KeyApi instance) {
    DataApi_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * DataApi level only.
   */
  private DataApi injectDataApi(DataApi instance) {
    DataApi_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * The only helper that gives UserUtil its own members. Those providers do not depend on
   * UserUtil, so calling this inside UserUtil's creation would not recurse.
   */
  private UserUtil injectUserUtil(UserUtil instance) {
    UserUtil_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    UserUtil_MembersInjector.injectScopedBus(instance, provideScopedBusProvider.get());
    return instance;
  }

  /**
   * Adds EmailSettingsApi after the DataApi level.
   */
  private EmailApi injectEmailApi(EmailApi instance) {
    DataApi_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    EmailApi_MembersInjector.injectEmailSettingsApi(instance, provideEmailSettingsApiProvider.get());
    return instance;
  }

  /**
   * DataApi level only.
   */
  private EmailSettingsApi injectEmailSettingsApi(EmailSettingsApi instance) {
    DataApi_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * Applies the UserApi injector, so ContactsApi receives KeyApi and the password-key queue just
   * like UserApi does.
   */
  private ContactsApi injectContactsApi(ContactsApi instance) {
    DataApi_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    UserApi_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    UserApi_MembersInjector.injectPasswordKeyTaskQueue(
        instance, providePasswordKeyTaskQueueProvider.get());
    return instance;
  }

  /**
   * Getting the password-key queue here may create it and, through its factory, the shared Gson.
   */
  private UserApi injectUserApi(UserApi instance) {
    DataApi_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    UserApi_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    UserApi_MembersInjector.injectPasswordKeyTaskQueue(
        instance, providePasswordKeyTaskQueueProvider.get());
    return instance;
  }

  /**
   * Adds AppSettings after the DataApi level.
   */
  private InAppBillingApi injectInAppBillingApi(InAppBillingApi instance) {
    DataApi_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    InAppBillingApi_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    return instance;
  }

  /**
   * DataApi level only.
   */
  private UnsecureEmailApi injectUnsecureEmailApi(UnsecureEmailApi instance) {
    DataApi_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * Sets UserApi and ScopedBus; the adapter shares the bus with every fragment.
   */
  private ContactRequestsAdapter injectContactRequestsAdapter(
      ContactRequestsAdapter instance) {
    ContactRequestsAdapter_MembersInjector.injectUserApi(instance, provideUserApiProvider.get());
    ContactRequestsAdapter_MembersInjector.injectScopedBus(
        instance, provideScopedBusProvider.get());
    return instance;
  }

  /**
   * Sets EmailApi, AppSettings and UserUtil.
   */
  private MessageSyncService injectMessageSyncService(MessageSyncService instance) {
    MessageSyncService_MembersInjector.injectEmailApi(instance, provideEmailApiProvider.get());
    MessageSyncService_MembersInjector.injectAppSettings(
        instance, provideAppSettingsProvider.get());
    MessageSyncService_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * Sets only AppSettings, so building the receiver does not create any other service.
   */
  private BootReceiver injectBootReceiver(BootReceiver instance) {
    BootReceiver_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    return instance;
  }

  /**
   * Sets only EmailApi.
   */
  private EmailRecyclerViewAdapter injectEmailRecyclerViewAdapter(
      EmailRecyclerViewAdapter instance) {
    EmailRecyclerViewAdapter_MembersInjector.injectEmailApi(instance, provideEmailApiProvider.get());
    return instance;
  }

  /**
   * Shares the save-email queue with EmailComposeFragment.
   */
  private SaveEmailTaskService injectSaveEmailTaskService(SaveEmailTaskService instance) {
    SaveEmailTaskService_MembersInjector.injectQueue(instance, provideSaveEmailTaskQueueProvider.get());
    return instance;
  }

  /**
   * Shares the password-key queue with UserApi and ContactsApi.
   */
  private PasswordKeyTaskService injectPasswordKeyTaskService(PasswordKeyTaskService instance) {
    PasswordKeyTaskService_MembersInjector.injectQueue(instance, providePasswordKeyTaskQueueProvider.get());
    return instance;
  }

  /**
   * Sets only ContactsApi.
   */
  private EmailRecipientContactsAdapter injectEmailRecipientContactsAdapter(
      EmailRecipientContactsAdapter instance) {
    EmailRecipientContactsAdapter_MembersInjector.injectContactsApi(
        instance, provideContactsApiProvider.get());
    return instance;
  }

  /**
   * DataApi level only.
   */
  private MailAuthApi injectMailAuthApi(MailAuthApi instance) {
    DataApi_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * Sets AppSettings, UserUtil and EmailSettingsApi.
   */
  private MessageSyncJobService injectMessageSyncJobService(MessageSyncJobService instance) {
    MessageSyncJobService_MembersInjector.injectAppSettings(
        instance, provideAppSettingsProvider.get());
    MessageSyncJobService_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    MessageSyncJobService_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    return instance;
  }

  /**
   * Sets EmailApi, AppSettings, UserUtil and KeyApi.
   */
  private MessageSyncCallable injectMessageSyncCallable(MessageSyncCallable instance) {
    MessageSyncCallable_MembersInjector.injectEmailApi(instance, provideEmailApiProvider.get());
    MessageSyncCallable_MembersInjector.injectAppSettings(
        instance, provideAppSettingsProvider.get());
    MessageSyncCallable_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    MessageSyncCallable_MembersInjector.injectKeyApi(instance, provideKeyApiProvider.get());
    return instance;
  }

  /**
   * Sets only UserUtil.
   */
  private OAuthInterceptorNew injectOAuthInterceptorNew(OAuthInterceptorNew instance) {
    OAuthInterceptorNew_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * Sets only AppSettings.
   */
  private AddApiHeadersInterceptor injectAddApiHeadersInterceptor(
      AddApiHeadersInterceptor instance) {
    AddApiHeadersInterceptor_MembersInjector.injectAppSettings(
        instance, provideAppSettingsProvider.get());
    return instance;
  }

  /**
   * Sets AppSettings and UserUtil.
   */
  private UpsertSmeUserInDatabaseCallable injectUpsertSmeUserInDatabaseCallable(
      UpsertSmeUserInDatabaseCallable instance) {
    UpsertSmeUserInDatabaseCallable_MembersInjector.injectAppSettings(
        instance, provideAppSettingsProvider.get());
    UpsertSmeUserInDatabaseCallable_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * Each of the four signing callables gets only UserUtil.
   */
  private SignEncryptCallable injectSignEncryptCallable(SignEncryptCallable instance) {
    SignEncryptCallable_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    return instance;
  }

  private SignEncryptUnsecureEmailCallable injectSignEncryptUnsecureEmailCallable(
      SignEncryptUnsecureEmailCallable instance) {
    SignEncryptUnsecureEmailCallable_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    return instance;
  }

  private SignMimeMessageCallable injectSignMimeMessageCallable(
      SignMimeMessageCallable instance) {
    SignMimeMessageCallable_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    return instance;
  }

  private SignCallable injectSignCallable(SignCallable instance) {
    SignCallable_MembersInjector.injectUserUtil(instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * Sets five members: EmailApi, AppSettings, UserUtil, EmailSettingsApi and UserApi.
   */
  private AddImapMessageListenerCallable injectAddImapMessageListenerCallable(
      AddImapMessageListenerCallable instance) {
    AddImapMessageListenerCallable_MembersInjector.injectEmailApi(
        instance, provideEmailApiProvider.get());
    AddImapMessageListenerCallable_MembersInjector.injectAppSettings(
        instance, provideAppSettingsProvider.get());
    AddImapMessageListenerCallable_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    AddImapMessageListenerCallable_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    AddImapMessageListenerCallable_MembersInjector.injectUserApi(
        instance, provideUserApiProvider.get());
    return instance;
  }

  /**
   * Sets EmailSettingsApi and UserUtil.
   */
  private SetCurrentEmailCallable injectSetCurrentEmailCallable(SetCurrentEmailCallable instance) {
    SetCurrentEmailCallable_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    SetCurrentEmailCallable_MembersInjector.injectUserUtil(
        instance, provideUserUtilProvider.get());
    return instance;
  }

  /**
   * Sets only ScopedBus.
   */
  private GenerateEmailPasswordKeyCallable injectGenerateEmailPasswordKeyCallable(
      GenerateEmailPasswordKeyCallable instance) {
    GenerateEmailPasswordKeyCallable_MembersInjector.injectScopedBus(
        instance, provideScopedBusProvider.get());
    return instance;
  }

  /**
   * Sets only EmailApi.
   */
  private EvatixEmailRecycleViewAdapter injectEvatixEmailRecycleViewAdapter(
      EvatixEmailRecycleViewAdapter instance) {
    EvatixEmailRecycleViewAdapter_MembersInjector.injectEmailApi(
        instance, provideEmailApiProvider.get());
    return instance;
  }

  /**
   * Sets only EmailSettingsApi.
   */
  private EmailAccountRecyclerAdapter injectEmailAccountRecyclerAdapter(
      EmailAccountRecyclerAdapter instance) {
    EmailAccountRecyclerAdapter_MembersInjector.injectEmailSettingsApi(
        instance, provideEmailSettingsApiProvider.get());
    return instance;
  }

  /**
   * Gathers the single module this component needs before construction. A Builder can be reused;
   * each build call makes a new component with its own cached instances.
   */
  public static final class Builder {
    /**
     * Stays null until daggerModule is called; build checks this field and fails while it is null.
     */
    private DaggerModule daggerModule;

    /**
     * Private so that instances come only from DaggerMainComponent.builder.
     */
    private Builder() {}

    /**
     * Throws IllegalStateException naming DaggerModule when no module was given; otherwise
     * constructs the component, which runs initialize at once.
     */
    public MainComponent build() {
      if (daggerModule == null) {
        throw new IllegalStateException(DaggerModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Rejects null through Preconditions.checkNotNull, which throws NullPointerException. A second
     * call replaces the earlier module. Returns this so calls can be chained before build.
     */
    public Builder daggerModule(DaggerModule daggerModule) {
      this.daggerModule = Preconditions.checkNotNull(daggerModule);
      return this;
    }
  }
}
