/*
 * Supplies the KeyModule's key-set value to Dagger as a boxed Boolean. create always returns one
 * shared instance, and both get() and the static provide() delegate to KeyModule.provide.
 */
package com.bratevo.bratevo.presentation.profile.ui2.promo_referral_codes;

import dagger.internal.Factory;

public final class PromoReferralCodesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide() into a Boolean.
    return provide();
  }

  public static PromoReferralCodesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only on the first call, so the single instance is created lazily.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PromoReferralCodesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Nested holder for the single instance.
   */
  private static final class InstanceHolder {
    static final PromoReferralCodesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromoReferralCodesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
