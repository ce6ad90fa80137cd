/*
 * Pairs the ViewModel type with its fully qualified name string, matching the class in the binds
 * entry's lazy key.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.change_password;

public final class ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChangePasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.account_settings.change_password.ChangePasswordViewModel";
}
