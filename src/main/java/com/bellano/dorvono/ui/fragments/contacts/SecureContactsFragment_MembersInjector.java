/*
 * Fills a SecureContactsFragment's injected fields from ten Providers held since construction.
 * injectMembers goes through five groups of setters in a fixed order: BaseFragment's userUtil,
 * appSettings and scopedBus, then AbstractInAppBillingFragment's inAppBillingApi and userApi, then
 * QueryFragment's dataApi. Next come BaseContactsPagerFragment's userUtil, contactsApi and
 * userApi, and last SecureContactsFragment's own contactsApi.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.InAppBillingApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.AbstractInAppBillingFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.ui.fragments.common.QueryFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecureContactsFragment_MembersInjector implements MembersInjector<SecureContactsFragment> {
	/**
	 * userUtilProvider2 and userApiProvider2 serve the BaseContactsPagerFragment setters,
	 * contactsApiProvider2 serves the fragment's own contactsApi, and the unsuffixed
	 * contactsApiProvider goes to BaseContactsPagerFragment.
	 */
	private final Provider<UserUtil> userUtilProvider;
	private final Provider<AppSettings> appSettingsProvider;
	private final Provider<ScopedBus> scopedBusProvider;
	private final Provider<InAppBillingApi> inAppBillingApiProvider;
	private final Provider<UserApi> userApiProvider;
	private final Provider<DataApi> dataApiProvider;
	private final Provider<UserUtil> userUtilProvider2;
	private final Provider<ContactsApi> contactsApiProvider;
	private final Provider<UserApi> userApiProvider2;
	private final Provider<ContactsApi> contactsApiProvider2;

	/**
	 * UserUtil, UserApi and ContactsApi each appear twice with identical types, so the compiler
	 * cannot catch two of them being swapped; the argument order must follow the
	 * provider-to-setter mapping used in injectMembers.
	 */
	public SecureContactsFragment_MembersInjector(
	Provider<UserUtil> userUtilProvider, 
	Provider<AppSettings> appSettingsProvider, 
	Provider<ScopedBus> scopedBusProvider, 
	Provider<InAppBillingApi> inAppBillingApiProvider, 
	Provider<UserApi> userApiProvider, 
	Provider<DataApi> dataApiProvider, 
	Provider<UserUtil> userUtilProvider2, 
	Provider<ContactsApi> contactsApiProvider, 
	Provider<UserApi> userApiProvider2, 
	Provider<ContactsApi> contactsApiProvider2) {
		this.userUtilProvider = userUtilProvider;
		this.appSettingsProvider = appSettingsProvider;
		this.scopedBusProvider = scopedBusProvider;
		this.inAppBillingApiProvider = inAppBillingApiProvider;
		this.userApiProvider = userApiProvider;
		this.dataApiProvider = dataApiProvider;
		this.userUtilProvider2 = userUtilProvider2;
		this.contactsApiProvider = contactsApiProvider;
		this.userApiProvider2 = userApiProvider2;
		this.contactsApiProvider2 = contactsApiProvider2;
	}

	public static MembersInjector<SecureContactsFragment> create(
			Provider<UserUtil> userUtilProvider, 
			Provider<AppSettings> appSettingsProvider, 
			Provider<ScopedBus> scopedBusProvider, 
			Provider<InAppBillingApi> inAppBillingApiProvider, 
			Provider<UserApi> userApiProvider, 
			Provider<DataApi> dataApiProvider, 
			Provider<UserUtil> userUtilProvider2, 
			Provider<ContactsApi> contactsApiProvider, 
			Provider<UserApi> userApiProvider2, 
			Provider<ContactsApi> contactsApiProvider2) {
		return new SecureContactsFragment_MembersInjector(
		userUtilProvider, 
		appSettingsProvider, 
		scopedBusProvider, 
		inAppBillingApiProvider, 
		userApiProvider, 
		dataApiProvider, 
		userUtilProvider2, 
		contactsApiProvider, 
		userApiProvider2, 
		contactsApiProvider2);
	}

	/**
	 * Each get() happens during this call, one per field, so an instance bound without a scope is
	 * created afresh for every fragment injected. The fragment's own contactsApi is written after
	 * the pager's, each from its own provider.
	 */
	@Override public void injectMembers(SecureContactsFragment instance) {
		BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
		BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
		BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
		AbstractInAppBillingFragment_MembersInjector.injectInAppBillingApi(instance, inAppBillingApiProvider.get());
		AbstractInAppBillingFragment_MembersInjector.injectUserApi(instance, userApiProvider.get());
		QueryFragment_MembersInjector.injectDataApi(instance, dataApiProvider.get());
		BaseContactsPagerFragment_MembersInjector.injectUserUtil(instance, userUtilProvider2.get());
		BaseContactsPagerFragment_MembersInjector.injectContactsApi(instance, contactsApiProvider.get());
		BaseContactsPagerFragment_MembersInjector.injectUserApi(instance, userApiProvider2.get());
		injectContactsApi(instance, contactsApiProvider2.get());
	}

	/**
	 * Assigns SecureContactsFragment.contactsApi directly with no null check; the pager-level
	 * contactsApi is set separately by BaseContactsPagerFragment_MembersInjector.
	 */
	public static void injectContactsApi(SecureContactsFragment instance, ContactsApi contactsApi) {
		instance.contactsApi = contactsApi;
	}
}
