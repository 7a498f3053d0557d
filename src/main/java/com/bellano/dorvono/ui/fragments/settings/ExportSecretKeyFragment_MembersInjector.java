/*
 * Sets the fields of an ExportSecretKeyFragment from four providers. userUtil, appSettings and the
 * scoped bus are set through BaseFragment_MembersInjector, and keyApi through injectKeyApi. Every
 * call to injectMembers asks each provider for a value again.
 */
package com.bellano.dorvono.ui.fragments.settings;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The providers are stored unchecked at construction and used only inside injectMembers.
 */
public final class ExportSecretKeyFragment_MembersInjector implements MembersInjector<ExportSecretKeyFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  private final Provider<KeyApi> keyApiProvider;

  public ExportSecretKeyFragment_MembersInjector(Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ScopedBus> scopedBusProvider,
      Provider<KeyApi> keyApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.keyApiProvider = keyApiProvider;
  }

  /**
   * Static factory that does the same as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<ExportSecretKeyFragment> create(
      Provider<UserUtil> userUtilProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider, Provider<KeyApi> keyApiProvider) {
    return new ExportSecretKeyFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, keyApiProvider);
  }

  /**
   * Base-class fields are set before keyApi. The fragment reads userUtil in onCreateView and uses
   * keyApi once its view exists, so all four must be in place before the view is created.
   */
  @Override
  public void injectMembers(ExportSecretKeyFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    injectKeyApi(instance, keyApiProvider.get());
  }

  /**
   * Writes the package-visible field directly with no check, so passing null leaves keyApi null.
   */
  public static void injectKeyApi(ExportSecretKeyFragment instance, KeyApi keyApi) {
    instance.keyApi = keyApi;
  }
}
