/*
 * Stores the view model's fully qualified class name as a string map key, which must equal the
 * class's real name.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail;

public final class BenefitCodeDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.benefit_code.detail.BenefitCodeDetailViewModel";

  static BenefitCodeDetailViewModel keepFieldType;
}
