/*
 * Holds the same class-name key for the key-set contribution; keepFieldType is never assigned
 * here, so it stays null.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.change_password;

public final class ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChangePasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.account_settings.change_password.ChangePasswordViewModel";
}
