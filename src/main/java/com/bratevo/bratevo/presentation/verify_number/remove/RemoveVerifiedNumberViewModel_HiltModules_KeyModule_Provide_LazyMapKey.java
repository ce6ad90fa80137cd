/*
 * Supplies the class-name string behind KeyModule's lazy map key, with a field typed to the view
 * model class.
 */
package com.bratevo.bratevo.presentation.verify_number.remove;

public final class RemoveVerifiedNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RemoveVerifiedNumberViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.verify_number.remove.RemoveVerifiedNumberViewModel";
}
