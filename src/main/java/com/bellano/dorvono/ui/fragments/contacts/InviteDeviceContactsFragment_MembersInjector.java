/*
 * Fills an InviteDeviceContactsFragment's injected fields from six providers given to the
 * constructor or to create. injectMembers asks each provider for a value at that moment and
 * assigns it. The user, settings and bus fields go through the base fragment injector's helpers,
 * the billing and user API fields through the billing fragment injector's helpers, and contactsApi
 * is set directly. Base-class fields are set first, then the fragment's own field. Whether two
 * fragments share an instance depends on each provider, because get is called again on every
 * injection.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A members injector for class {@link InviteDeviceContactsFragment}
 *
 */
public final class InviteDeviceContactsFragment_MembersInjector
  implements MembersInjector<InviteDeviceContactsFragment> {

    private final Provider<UserUtil> userUtilProvider;

    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<ScopedBus> scopedBusProvider;

    private final Provider<InAppBillingApi> inAppBillingApiProvider;

    private final Provider<UserApi> userApiProvider;

    private final Provider<ContactsApi> contactsApiProvider;

    /**
     * Stores the providers without calling them; nothing is resolved until injectMembers runs.
     */
    public InviteDeviceContactsFragment_MembersInjector(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider, Provider<ContactsApi> contactsApiProvider) {
        this.userUtilProvider = userUtilProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.scopedBusProvider = scopedBusProvider;
        this.inAppBillingApiProvider = inAppBillingApiProvider;
        this.userApiProvider = userApiProvider;
        this.contactsApiProvider = contactsApiProvider;
    }

    /**
     * Static factory that matches the constructor and returns the injector typed as
     * MembersInjector.
     */
    public static MembersInjector<InviteDeviceContactsFragment> create(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider, Provider<InAppBillingApi> inAppBillingApiProvider, Provider<UserApi> userApiProvider, Provider<ContactsApi> contactsApiProvider) {
        return new InviteDeviceContactsFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, inAppBillingApiProvider, userApiProvider, contactsApiProvider);
    }

    @Override
    public void injectMembers(InviteDeviceContactsFragment instance) {
        BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
        BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
        BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
        AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
        AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
        injectContactsApi(instance, contactsApiProvider.get());
    }

    /**
     * Writes the field directly, which works because contactsApi is package-private and this class
     * is in the same package; no other field is touched.
     */
    public static void injectContactsApi(InviteDeviceContactsFragment instance, ContactsApi contactsApi) {
        instance.contactsApi = contactsApi;
    }
}
