/*
 * Holds the fully qualified AccountSettingsViewModel class name that the LazyClassKey on
 * BindsModule.binds stands for.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings;

public final class AccountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.account_settings.AccountSettingsViewModel";
}
