/*
 * Fills the Dagger-managed fields of a NotificationsSettingsFragment from four providers.
 * injectMembers first sets the three members declared by BaseFragment through
 * BaseFragment_MembersInjector. It then sets this class's own appSettings field, which is separate
 * from the base class's AppSettings member. Each of the two gets its value from its own provider.
 */
package com.bellano.dorvono.ui.fragments.settings;

import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.ui.fragments.common.BaseFragment_MembersInjector;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsSettingsFragment_MembersInjector
    implements MembersInjector<NotificationsSettingsFragment> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ScopedBus> scopedBusProvider;

  /**
   * Feeds the subclass's own appSettings field. Whether it yields the same instance as
   * appSettingsProvider depends on how that binding is scoped.
   */
  private final Provider<AppSettings> appSettingsProvider2;

  public NotificationsSettingsFragment_MembersInjector(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<AppSettings> appSettingsProvider2) {
    this.userUtilProvider = userUtilProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.scopedBusProvider = scopedBusProvider;
    this.appSettingsProvider2 = appSettingsProvider2;
  }

  public static MembersInjector<NotificationsSettingsFragment> create(
      Provider<UserUtil> userUtilProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ScopedBus> scopedBusProvider,
      Provider<AppSettings> appSettingsProvider2) {
    return new NotificationsSettingsFragment_MembersInjector(userUtilProvider, appSettingsProvider, scopedBusProvider, appSettingsProvider2);
  }

  /**
   * Base-class members are set before the subclass field. Each provider's get() is called once per
   * injected fragment.
   */
  @Override
  public void injectMembers(NotificationsSettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserUtil(instance, userUtilProvider.get());
    BaseFragment_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.injectScopedBus(instance, scopedBusProvider.get());
    injectAppSettings(instance, appSettingsProvider2.get());
  }

  /**
   * A plain assignment with no null check; injectMembers calls it last.
   */
  public static void injectAppSettings(NotificationsSettingsFragment instance,
      AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
