/*
 * Keeps the view model's fully qualified class name as the string key for the lazy key-set entry.
 */
package com.bratevo.bratevo.presentation.payg_plan_detail;

public final class PaygPlanDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaygPlanDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.payg_plan_detail.PaygPlanDetailViewModel";
}
