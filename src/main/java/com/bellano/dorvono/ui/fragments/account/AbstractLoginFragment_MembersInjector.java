/*
 * Fills the dependency fields of an AbstractLoginFragment from six providers. The three
 * base-fragment dependencies are set first through BaseFragment_MembersInjector. The three service
 * APIs are then set through this class's own static setters, which write the fragment's fields
 * directly. Each provider's get() is called once per injectMembers call, so whether fragments
 * share an instance depends on how each provider is scoped.
 */
package com.bellano.dorvono.ui.fragments.account;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractLoginFragment_MembersInjector implements MembersInjector<AbstractLoginFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<EmailSettingsApi> emailSettingsApiProvider;

  private final Provider<EmailApi> emailApiProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so building the
   * injector never creates any dependency.
   */
  public AbstractLoginFragment_MembersInjector(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider, Provider<UserApi> userApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<EmailApi> emailApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.userApiProvider = userApiProvider;
    this.emailSettingsApiProvider = emailSettingsApiProvider;
    this.emailApiProvider = emailApiProvider;
  }

  /**
   * Static factory that does exactly what the constructor does, with the arguments in the same
   * order.
   */
  public static MembersInjector<AbstractLoginFragment> create(Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider, Provider<UserApi> userApiProvider, Provider<EmailSettingsApi> emailSettingsApiProvider, Provider<EmailApi> emailApiProvider) {
    return new AbstractLoginFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, userApiProvider, emailSettingsApiProvider, emailApiProvider);
  }

  /**
   * Base-class fields are set before this class's own. If a provider throws, the fields set before
   * it stay set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(AbstractLoginFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    injectUserApi(instance, userApiProvider.get());
    injectEmailSettingsApi(instance, emailSettingsApiProvider.get());
    injectEmailApi(instance, emailApiProvider.get());
  }

  /**
   * Public and static, so other code can set the field on a fragment without an injector instance.
   * That code must be in this package or a subclass position, because the field must be visible
   * for the direct assignment to compile.
   */
  public static void injectUserApi(AbstractLoginFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectEmailSettingsApi(AbstractLoginFragment instance,
      EmailSettingsApi emailSettingsApi) {
    instance.emailSettingsApi = emailSettingsApi;
  }

  public static void injectEmailApi(AbstractLoginFragment instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }
}
