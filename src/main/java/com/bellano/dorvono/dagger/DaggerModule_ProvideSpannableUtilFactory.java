/*
 * Supplies SpannableUtil values to Dagger by delegating to DaggerModule.provideSpannableUtil
 * through a static helper that rejects null.
 */
package com.bellano.dorvono.dagger;

import com.bellano.dorvono.utils.SpannableUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerModule_ProvideSpannableUtilFactory implements Factory<SpannableUtil> {
  private final DaggerModule module;

  public DaggerModule_ProvideSpannableUtilFactory(DaggerModule module) {
    this.module = module;
  }

  @Override
  public SpannableUtil get() {
    return provideSpannableUtil(module);
  }

  /**
   * Builds a new factory around the module on each call; it does the same as calling the
   * constructor.
   */
  public static DaggerModule_ProvideSpannableUtilFactory create(DaggerModule module) {
    return new DaggerModule_ProvideSpannableUtilFactory(module);
  }

  public static SpannableUtil provideSpannableUtil(DaggerModule instance) {
    // If the module returns null, this throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideSpannableUtil(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
