/*
 * Keeps, as a plain string, the fully qualified class name that serves as the lazy class key for
 * the BindsModule map entry.
 */
package com.bratevo.bratevo.presentation.profile.ui2.promo_referral_codes;

public final class PromoReferralCodesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.promo_referral_codes.PromoReferralCodesViewModel";

  static PromoReferralCodesViewModel keepFieldType;
}
