/*
 * Carries SubmitBenefitCodeViewModel's full class name as the binds entry's string key; it must
 * match the class's actual name.
 */
package com.bratevo.bratevo.presentation.benefit_code.submit;

public final class SubmitBenefitCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.benefit_code.submit.SubmitBenefitCodeViewModel";

  static SubmitBenefitCodeViewModel keepFieldType;
}
