/*
 * Dagger MembersInjector for AbstractAddOAuthEmailFragment. It stores four providers, and in
 * injectMembers it sets the three BaseFragment fields through BaseFragment_MembersInjector before
 * assigning mailAuthApi. injectMailAuthApi is static so the child fragment's injector can reuse it
 * for this inherited field.
 */
package com.bellano.dorvono.ui.fragments.settings;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.sme.MailAuthApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractAddOAuthEmailFragment_MembersInjector implements MembersInjector<AbstractAddOAuthEmailFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<MailAuthApi> mailAuthApiProvider;

  /**
   * The four providers are kept as given. None of them is called until injectMembers runs.
   */
  public AbstractAddOAuthEmailFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<MailAuthApi> mailAuthApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.mailAuthApiProvider = mailAuthApiProvider;
  }

  public static MembersInjector<AbstractAddOAuthEmailFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<MailAuthApi> mailAuthApiProvider) {
    return new AbstractAddOAuthEmailFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, mailAuthApiProvider);
  }

  @Override
  public void injectMembers(AbstractAddOAuthEmailFragment instance) {
    // The base fields are set first, then this class's own mailAuthApi.
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    injectMailAuthApi(instance, mailAuthApiProvider.get());
  }

  /**
   * Plain assignment to the protected field. AbstractAddEmailFragment_MembersInjector also calls
   * this for its instances.
   */
  public static void injectMailAuthApi(AbstractAddOAuthEmailFragment instance,
      MailAuthApi mailAuthApi) {
    instance.mailAuthApi = mailAuthApi;
  }
}
