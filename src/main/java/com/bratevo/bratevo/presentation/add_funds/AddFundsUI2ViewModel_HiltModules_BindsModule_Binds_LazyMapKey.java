/*
 * Keeps the view model's qualified class name as a string map key, with a field of that type.
 */
package com.bratevo.bratevo.presentation.add_funds;

public final class AddFundsUI2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.add_funds.AddFundsUI2ViewModel";

  static AddFundsUI2ViewModel keepFieldType;
}
