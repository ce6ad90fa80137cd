/*
 * Keeps the fully qualified class name used as the lazy class key for the KeyModule entry; it
 * matches the BindsModule string.
 */
package com.bratevo.bratevo.presentation.profile.ui2.promo_referral_codes;

public final class PromoReferralCodesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.promo_referral_codes.PromoReferralCodesViewModel";

  static PromoReferralCodesViewModel keepFieldType;
}
