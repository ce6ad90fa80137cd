/*
 * Holds the class-name key for the KeyModule key-set entry, plus a field typed as that view model
 * class.
 */
package com.bratevo.bratevo.presentation.number.select_state;

public final class SelectStateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelectStateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.number.select_state.SelectStateViewModel";
}
