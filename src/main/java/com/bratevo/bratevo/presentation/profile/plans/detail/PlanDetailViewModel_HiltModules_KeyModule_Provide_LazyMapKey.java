/*
 * Holds the class-name string that keys the KeyModule key-set entry, plus a field whose type keeps
 * that class referenced.
 */
package com.bratevo.bratevo.presentation.profile.plans.detail;

public final class PlanDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.plans.detail.PlanDetailViewModel";

  static PlanDetailViewModel keepFieldType;
}
