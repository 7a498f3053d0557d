/*
 * Fills an AdvancedEmailSettingsFragment's injectable fields from five providers. The constructor
 * and create only store the providers. When injectMembers runs, it calls get on each provider and
 * writes the three BaseFragment fields through that class's injector before the fragment's own
 * emailSettingsApi and emailApi fields.
 */
package com.bellano.dorvono.ui.fragments.settings;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvancedEmailSettingsFragment_MembersInjector implements MembersInjector<AdvancedEmailSettingsFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  private final Provider<EmailApi> emailApiProvider;

  /**
   * Providers are kept exactly as given. No value is fetched until injectMembers, so each
   * injection pass gets whatever the providers return at that time.
   */
  public AdvancedEmailSettingsFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<EmailApi> emailApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
    this.emailApiProvider = emailApiProvider;
  }

  public static MembersInjector<AdvancedEmailSettingsFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<EmailSettingsApi> emailSettingsApiProvider,
      Provider<EmailApi> emailApiProvider) {
    // Static factory that simply calls the constructor, adding no checks and no caching.
    return new AdvancedEmailSettingsFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, emailSettingsApiProvider, emailApiProvider);
  }

  @Override
  public void injectMembers(AdvancedEmailSettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
    injectEmailApi(instance, emailApiProvider.get());
  }

  /**
   * Public static setter doing a plain field write, usable without an injector instance; a null
   * argument leaves the field null.
   */
  public static void injectEmailSettingsApi(AdvancedEmailSettingsFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }

  public static void injectEmailApi(AdvancedEmailSettingsFragment instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }
}
