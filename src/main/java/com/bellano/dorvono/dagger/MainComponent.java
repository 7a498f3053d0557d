/*
 * Declares the Dagger dependency graph that fills @Inject fields and methods on objects the app
 * builds itself or that Android creates: the application, activities, fragments, services,
 * receivers, adapters, API wrappers and background callables. Dagger generates the implementation
 * at compile time from this interface and the bindings in DaggerModule. Each inject overload is a
 * members-injection method that writes dependencies into an instance that already exists. Nothing
 * is stored here, but the generated component caches one instance per @Singleton binding, so
 * objects share those instances only when they are injected through the same component object.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.network.requests.emails.AddImapMessageListenerCallable;
import com.bellano.dorvono.network.responses.Installation;
import com.bellano.dorvono.network.retrofit.AddApiHeadersInterceptor;
import com.bellano.dorvono.network.retrofit.OAuthInterceptorNew;
import com.bellano.dorvono.receivers.BootReceiver;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.CryptoApi;
import com.bellano.dorvono.serviceapi.pgp.EncryptionApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.pgp.SignApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.MailAuthApi;
import com.bellano.dorvono.serviceapi.sme.UnsecureEmailApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.services.MessageSync.MessageSyncCallable;
import com.bellano.dorvono.services.MessageSync.MessageSyncJobService;
import com.bellano.dorvono.services.MessageSync.MessageSyncService;
import com.bellano.dorvono.tasks.SetCurrentEmailCallable;
import com.bellano.dorvono.tasks.db.UpsertSmeUserInDatabaseCallable;
import com.bellano.dorvono.tasks.pgp.GenerateEmailPasswordKeyCallable;
import com.bellano.dorvono.tasks.pgp.GenerateKeyCallable;
import com.bellano.dorvono.tasks.pgp.SignCallable;
import com.bellano.dorvono.tasks.pgp.SignEncryptCallable;
import com.bellano.dorvono.tasks.pgp.SignEncryptUnsecureEmailCallable;
import com.bellano.dorvono.tasks.pgp.SignMimeMessageCallable;
import com.bellano.dorvono.tasks.taskqueue.PasswordKeyTaskService;
import com.bellano.dorvono.tasks.taskqueue.SaveEmailTaskService;
import com.bellano.dorvono.ui.activities.BaseActivity;
import com.bellano.dorvono.ui.activities.BaseDrawerActivity;
import com.bellano.dorvono.ui.activities.ContactProfileActivity;
import com.bellano.dorvono.ui.activities.CreateAccountActivity;
import com.bellano.dorvono.ui.activities.LandingActivity;
import com.bellano.dorvono.ui.activities.MainActivity;
import com.bellano.dorvono.ui.activities.MoveEmailActivity;
import com.bellano.dorvono.ui.activities.MyProfileDrawerActivity;
import com.bellano.dorvono.ui.activities.NewAccountSetupActivity;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.ui.adapters.EmailAccountRecyclerAdapter;
import com.bellano.dorvono.ui.adapters.EmailRecyclerViewAdapter;
import com.bellano.dorvono.ui.adapters.EvatixEmailRecycleViewAdapter;
import com.bellano.dorvono.ui.adapters.contacts.ContactRequestsAdapter;
import com.bellano.dorvono.ui.adapters.contacts.EmailRecipientContactsAdapter;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment;
import com.bellano.dorvono.ui.fragments.AlternateEmailAccountFragment;
import com.bellano.dorvono.ui.fragments.FirstEmailAccountFragment;
import com.bellano.dorvono.ui.fragments.LandingFragment;
import com.bellano.dorvono.ui.fragments.NavigationDrawerFragment;
import com.bellano.dorvono.ui.fragments.account.AbstractGenerateKeyFragment;
import com.bellano.dorvono.ui.fragments.account.AbstractLoginFragment;
import com.bellano.dorvono.ui.fragments.account.AlternateEmailSetupSettingsFragment;
import com.bellano.dorvono.ui.fragments.account.ChooseAccountTypeFragment;
import com.bellano.dorvono.ui.fragments.account.CreateAccountFragment;
import com.bellano.dorvono.ui.fragments.account.EditProfileFragment;
import com.bellano.dorvono.ui.fragments.account.EmailSetupFragment;
import com.bellano.dorvono.ui.fragments.account.EmailSetupSettingsFragment;
import com.bellano.dorvono.ui.fragments.account.ForgotPasswordFragment;
import com.bellano.dorvono.ui.fragments.account.LoginFragment;
import com.bellano.dorvono.ui.fragments.account.MyProfileFragment;
import com.bellano.dorvono.ui.fragments.account.NewProfileFragment;
import com.bellano.dorvono.ui.fragments.account.SelectPassphraseFragment;
import com.bellano.dorvono.ui.fragments.account.UploadSecretKeyFragment;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.ui.fragments.common.QueryFragment;
import com.bellano.dorvono.ui.fragments.common.SocialMediaContentFragment;
import com.bellano.dorvono.ui.fragments.contacts.BaseContactsPagerFragment;
import com.bellano.dorvono.ui.fragments.contacts.BlockedContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.ContactMutualContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.ContactProfileFragment;
import com.bellano.dorvono.ui.fragments.contacts.ContactRequestsFragment;
import com.bellano.dorvono.ui.fragments.contacts.ContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.DeviceContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.InviteContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.InviteDeviceContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.InviteDeviceContactsViewPagerFragment;
import com.bellano.dorvono.ui.fragments.contacts.InvitedContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.NewAccountContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.NewAccountInviteDeviceContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.NonSmeDeviceContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.ProfileFragment;
import com.bellano.dorvono.ui.fragments.contacts.SecureContactsFragment;
import com.bellano.dorvono.ui.fragments.contacts.SmeDeviceContactsFragment;
import com.bellano.dorvono.ui.fragments.mail.AddEmailRecipientFragment;
import com.bellano.dorvono.ui.fragments.mail.EmailComposeFragment;
import com.bellano.dorvono.ui.fragments.mail.EmailMessageListFragment;
import com.bellano.dorvono.ui.fragments.mail.EmailViewerFragment;
import com.bellano.dorvono.ui.fragments.mail.EncryptedEmailMessageListFragment;
import com.bellano.dorvono.ui.fragments.mail.MoveEmailFragment;
import com.bellano.dorvono.ui.fragments.settings.AccountSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.AddEmailFragment;
import com.bellano.dorvono.ui.fragments.settings.AddOAuthEmailFragment;
import com.bellano.dorvono.ui.fragments.settings.AdvancedEmailSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.AdvancedSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.ChangePassphraseFragment;
import com.bellano.dorvono.ui.fragments.settings.ChangePasswordFragment;
import com.bellano.dorvono.ui.fragments.settings.EditSignatureFragment;
import com.bellano.dorvono.ui.fragments.settings.EmailAccountSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.EmailSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.ExportSecretKeyFragment;
import com.bellano.dorvono.ui.fragments.settings.ManageInactiveKeysFragment;
import com.bellano.dorvono.ui.fragments.settings.ManageSubscriptionFragment;
import com.bellano.dorvono.ui.fragments.settings.NotificationsSettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.RegenerateKeysFragment;
import com.bellano.dorvono.ui.fragments.settings.RememberPassphraseFragment;
import com.bellano.dorvono.ui.fragments.settings.SecuritySettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.SetMailboxBehaviorFragment;
import com.bellano.dorvono.ui.fragments.settings.SettingsFragment;
import com.bellano.dorvono.ui.fragments.settings.ShareFingerprintFragment;
import com.bellano.dorvono.utils.UserUtil;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = DaggerModule.class)
public interface MainComponent {
    void inject(SecureMyEmailApplication secureMyEmailApplication);
    /**
     * Injection never constructs the target; it only assigns members on the object passed in. A
     * field read before inject runs still holds its initial value, which is null for object
     * references.
     */
    void inject(AddImapMessageListenerCallable target);

    void inject(Installation target);

    /**
     * Interceptors are injected like any other target. If a binding they depend on itself required
     * them, Dagger would reject the cycle at compile time unless one side used Provider or Lazy.
     */
    void inject(AddApiHeadersInterceptor addApiHeadersInterceptor);

    void inject(OAuthInterceptorNew oAuthInterceptorNew);

    /**
     * Android creates broadcast receivers, activities, services and fragments itself, through
     * constructors that Dagger cannot intercept. Their fields therefore have to be filled after
     * creation, through overloads like this one.
     */
    void inject(BootReceiver bootReceiver);

    /**
     * Each API class needs its own overload, because Java picks the overload from the argument's
     * compile-time type. There is no runtime lookup that would find a matching overload for an
     * unlisted subtype.
     */
    void inject(DataApi dataApi);

    void inject(CryptoApi cryptoApi);

    void inject(EncryptionApi encryptionApi);

    void inject(KeyApi keyApi);

    void inject(SignApi signApi);

    void inject(ContactsApi contactsApi);

    void inject(EmailApi emailApi);

    void inject(EmailSettingsApi emailSettingsApi);

    void inject(InAppBillingApi inAppBillingApi);

    void inject(MailAuthApi mailAuthApi);

    void inject(UnsecureEmailApi unsecureEmailApi);

    void inject(UserApi userApi);

    /**
     * The sync callable, the job service and the plain service are separate objects, and each is
     * created on its own path. Each one has to be injected separately even though all three share
     * the same sync dependencies.
     */
    void inject(MessageSyncCallable messageSyncCallable);

    void inject(MessageSyncJobService messageSyncJobService);

    void inject(MessageSyncService messageSyncService);

    void inject(SetCurrentEmailCallable setCurrentEmailCallable);

    void inject(UpsertSmeUserInDatabaseCallable upsertSmeUserInDatabaseCallable);

    /**
     * Key generation and signing callables take whatever crypto and key bindings DaggerModule
     * provides. Changing a provider there changes what every one of these callables receives.
     */
    void inject(GenerateEmailPasswordKeyCallable generateEmailPasswordKeyCallable);

    void inject(GenerateKeyCallable generateKeyCallable);

    void inject(SignCallable signCallable);

    void inject(SignEncryptCallable signEncryptCallable);

    void inject(SignEncryptUnsecureEmailCallable signEncryptUnsecureEmailCallable);

    void inject(SignMimeMessageCallable signMimeMessageCallable);

    /**
     * Task queue services are Android services, so the framework instantiates them and they can
     * only be filled through members injection.
     */
    void inject(PasswordKeyTaskService passwordKeyTaskService);

    void inject(SaveEmailTaskService saveEmailTaskService);

    /**
     * If BaseActivity calls inject(this), Java resolves that call to this overload even when the
     * runtime object is MainActivity. Fields declared only in the subclass then stay unset unless
     * the subclass also calls its own overload.
     */
    void inject(BaseActivity baseActivity);

    void inject(BaseDrawerActivity baseDrawerActivity);

    void inject(ContactProfileActivity contactProfileActivity);

    void inject(CreateAccountActivity createAccountActivity);

    void inject(LandingActivity landingActivity);

    void inject(MainActivity mainActivity);

    void inject(MoveEmailActivity moveEmailActivity);

    void inject(MyProfileDrawerActivity myProfileDrawerActivity);

    void inject(NewAccountSetupActivity newAccountSetupActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(EmailAccountRecyclerAdapter emailAccountRecyclerAdapter);

    void inject(EmailRecyclerViewAdapter emailRecyclerViewAdapter);

    void inject(EvatixEmailRecycleViewAdapter evatixEmailRecycleViewAdapter);

    void inject(ContactRequestsAdapter contactRequestsAdapter);

    void inject(EmailRecipientContactsAdapter emailRecipientContactsAdapter);

    /**
     * Abstract types can be injected. Dagger sets the members the abstract class declares on
     * whichever concrete subclass instance is passed, but not any members the subclass adds.
     */
    void inject(AbstractInAppBillingFragment abstractInAppBillingFragment);

    void inject(AlternateEmailAccountFragment alternateEmailAccountFragment);

    void inject(FirstEmailAccountFragment firstEmailAccountFragment);

    void inject(LandingFragment landingFragment);

    void inject(NavigationDrawerFragment navigationDrawerFragment);

    void inject(AbstractGenerateKeyFragment abstractGenerateKeyFragment);

    void inject(AbstractLoginFragment abstractLoginFragment);

    void inject(AlternateEmailSetupSettingsFragment alternateEmailSetupSettingsFragment);

    void inject(ChooseAccountTypeFragment chooseAccountTypeFragment);

    void inject(CreateAccountFragment createAccountFragment);

    void inject(EditProfileFragment editProfileFragment);

    void inject(EmailSetupFragment emailSetupFragment);

    void inject(EmailSetupSettingsFragment emailSetupSettingsFragment);

    void inject(ForgotPasswordFragment forgotPasswordFragment);

    void inject(LoginFragment loginFragment);

    void inject(MyProfileFragment myProfileFragment);

    void inject(NewProfileFragment newProfileFragment);

    void inject(SelectPassphraseFragment selectPassphraseFragment);

    void inject(UploadSecretKeyFragment uploadSecretKeyFragment);

    void inject(BaseFragment baseFragment);

    void inject(QueryFragment queryFragment);

    void inject(SocialMediaContentFragment socialMediaContentFragment);

    void inject(BaseContactsPagerFragment baseContactsPagerFragment);

    void inject(BlockedContactsFragment blockedContactsFragment);

    void inject(ContactMutualContactsFragment contactMutualContactsFragment);

    void inject(ContactProfileFragment contactProfileFragment);

    void inject(ContactRequestsFragment contactRequestsFragment);

    /**
     * When more than one overload accepts an argument, Java chooses the most specific one that
     * matches its static type. A reference declared as ContactsFragment therefore always lands
     * here.
     */
    void inject(ContactsFragment secureContactsFragment);

    void inject(DeviceContactsFragment deviceContactsFragment);

    void inject(InviteContactsFragment inviteContactsFragment);

    void inject(InviteDeviceContactsFragment inviteDeviceContactsFragment);

    void inject(InviteDeviceContactsViewPagerFragment inviteDeviceContactsViewPagerFragment);

    void inject(InvitedContactsFragment invitedContactsFragment);

    void inject(NewAccountContactsFragment newAccountContactsFragment);

    void inject(NewAccountInviteDeviceContactsFragment newAccountInviteDeviceContactsFragment);

    void inject(NonSmeDeviceContactsFragment nonSmeDeviceContactsFragment);

    void inject(ProfileFragment profileFragment);

    void inject(SecureContactsFragment secureContactsFragment);

    void inject(SmeDeviceContactsFragment smeDeviceContactsFragment);

    void inject(AddEmailRecipientFragment addEmailRecipientFragment);

    void inject(EmailComposeFragment emailComposeFragment);

    void inject(EmailMessageListFragment emailMessageListFragment);

    void inject(EmailViewerFragment emailViewerFragment);

    void inject(EncryptedEmailMessageListFragment encryptedEmailMessageListFragment);

    void inject(MoveEmailFragment moveEmailFragment);

    void inject(AccountSettingsFragment accountSettingsFragment);

    void inject(AddEmailFragment addEmailFragment);

    void inject(AddOAuthEmailFragment addOAuthEmailFragment);

    void inject(AdvancedEmailSettingsFragment advancedEmailSettingsFragment);

    void inject(AdvancedSettingsFragment advancedSettingsFragment);

    void inject(ChangePassphraseFragment changePassphraseFragment);

    void inject(ChangePasswordFragment changePasswordFragment);

    void inject(EditSignatureFragment editSignatureFragment);

    void inject(EmailAccountSettingsFragment emailAccountSettingsFragment);

    void inject(EmailSettingsFragment emailSettingsFragment);

    /**
     * Fragments that handle keys receive key and crypto bindings from the same singleton graph as
     * the signing callables. They therefore share any cached instance with those callables.
     */
    void inject(ExportSecretKeyFragment exportSecretKeyFragment);

    void inject(ManageInactiveKeysFragment manageInactiveKeysFragment);

    void inject(ManageSubscriptionFragment manageSubscriptionFragment);

    void inject(NotificationsSettingsFragment notificationsSettingsFragment);

    void inject(RegenerateKeysFragment regenerateKeysFragment);

    void inject(RememberPassphraseFragment rememberPassphraseFragment);

    void inject(SecuritySettingsFragment securitySettingsFragment);

    void inject(SetMailboxBehaviorFragment setMailboxBehaviorFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(ShareFingerprintFragment shareFingerprintFragment);

    /**
     * Adding a class to the graph means adding another overload here. If one is removed while
     * callers still pass that type, compilation fails, or the call quietly falls back to a
     * supertype overload and leaves the subclass fields unset.
     */
    void inject(UserUtil userUtil);
}
