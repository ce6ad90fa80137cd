/*
 * Holds the class name used as the lazy map key for the KeyModule key-set entry.
 */
package com.bratevo.bratevo.presentation.purchase.summary;

public final class PurchaseSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.purchase.summary.PurchaseSummaryViewModel";

  static PurchaseSummaryViewModel keepFieldType;
}
