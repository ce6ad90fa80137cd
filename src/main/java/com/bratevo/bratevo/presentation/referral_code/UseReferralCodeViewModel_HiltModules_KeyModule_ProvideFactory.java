/*
 * Wraps KeyModule.provide in a Dagger Factory of Boolean; create hands out one shared instance.
 */
package com.bratevo.bratevo.presentation.referral_code;

import dagger.internal.Factory;

public final class UseReferralCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive returned by provide is autoboxed to Boolean here.
    return provide();
  }

  public static UseReferralCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UseReferralCodeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when this class is first touched, inside create(), and reused
   * afterwards.
   */
  private static final class InstanceHolder {
    private static final UseReferralCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UseReferralCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
