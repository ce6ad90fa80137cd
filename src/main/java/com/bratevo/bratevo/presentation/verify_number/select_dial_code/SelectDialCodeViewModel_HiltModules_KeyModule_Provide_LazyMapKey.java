/*
 * Supplies the class-name string behind KeyModule's lazy map key for this view model, with a field
 * typed to that class.
 */
package com.bratevo.bratevo.presentation.verify_number.select_dial_code;

public final class SelectDialCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelectDialCodeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.verify_number.select_dial_code.SelectDialCodeViewModel";
}
