/*
 * Names the BindsModule map key as a string, beside a static field of the view model type that
 * keeps it referenced.
 */
package com.bratevo.bratevo.presentation.verify_number.welcome;

public final class VerifyMyNumberWelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VerifyMyNumberWelcomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.verify_number.welcome.VerifyMyNumberWelcomeViewModel";
}
