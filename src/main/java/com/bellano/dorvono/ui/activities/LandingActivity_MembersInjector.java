/*
 * Gives a LandingActivity its UserUtil through Dagger's MembersInjector: `injectMembers` takes one
 * instance from the provider and puts it into the activity's `userUtil` field.
 */
package com.bellano.dorvono.ui.activities;

import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {
  private final Provider<UserUtil> userUtilProvider;

  public LandingActivity_MembersInjector(Provider<UserUtil> userUtilProvider) {
    this.userUtilProvider = userUtilProvider;
  }

  public static MembersInjector<LandingActivity> create(Provider<UserUtil> userUtilProvider) {
    return new LandingActivity_MembersInjector(userUtilProvider);
  }

  @Override
  public void injectMembers(LandingActivity instance) {
    injectUserUtil(instance, userUtilProvider.get());
  }

  /**
   * The static form also lets a caller that already holds a UserUtil set the field directly; the
   * field is package-private, so this class has to live in the activity's package.
   */
  public static void injectUserUtil(LandingActivity instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }
}
