/*
 * Holds the view model's class name as the string key for the lazy key-set entry.
 */
package com.bratevo.bratevo.presentation.pay_g;

public final class PayGViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PayGViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.pay_g.PayGViewModel";
}
