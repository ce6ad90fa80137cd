/*
 * Supplies the class-name string behind BindsModule's lazy map key, with a field typed to the view
 * model.
 */
package com.bratevo.bratevo.presentation.verify_number.verify;

public final class VerifyNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VerifyNumberViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.verify_number.verify.VerifyNumberViewModel";
}
