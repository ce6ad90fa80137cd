/*
 * Holds the class-name string that keys SetPasswordViewModel's key-set entry from KeyModule. It
 * must match the full name.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.set_password;

public final class SetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SetPasswordViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.account_settings.set_password.SetPasswordViewModel";
}
