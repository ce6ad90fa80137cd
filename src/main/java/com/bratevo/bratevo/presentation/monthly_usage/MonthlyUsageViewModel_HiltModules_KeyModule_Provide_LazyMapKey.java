/*
 * Class key for the key-set entry, written as the view model's fully qualified name, which must
 * match exactly.
 */
package com.bratevo.bratevo.presentation.monthly_usage;

public final class MonthlyUsageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.monthly_usage.MonthlyUsageViewModel";

  static MonthlyUsageViewModel keepFieldType = null;
}
