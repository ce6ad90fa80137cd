/*
 * Pairs the binds-module map key with the view model's fully qualified class name, typed by the
 * field.
 */
package com.bratevo.bratevo.presentation.verify_account.sucess;

public final class VerifyAccountSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VerifyAccountSuccessViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.verify_account.sucess.VerifyAccountSuccessViewModel";
}
