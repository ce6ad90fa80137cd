package com.bratevo.bratevo.presentation.purchase.summary.add_code;

public final class BenefitCodeBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Get the key name for lazy injection of the ViewModel annotated class, {@link BenefitCodeBottomSheetViewModel}.
   */
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.purchase.summary.add_code.BenefitCodeBottomSheetViewModel";

  /**
   * This field is never assigned. Its declared type ties the key string above to
   * BenefitCodeBottomSheetViewModel.
   */
  static BenefitCodeBottomSheetViewModel keepFieldType;
}
