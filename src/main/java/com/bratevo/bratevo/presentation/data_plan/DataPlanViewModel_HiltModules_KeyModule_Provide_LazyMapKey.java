/*
 * Holds the class name string that serves as the lazy key for the KeyModule key-set entry.
 */
package com.bratevo.bratevo.presentation.data_plan;

public final class DataPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.data_plan.DataPlanViewModel";

  static DataPlanViewModel keepFieldType;
}
