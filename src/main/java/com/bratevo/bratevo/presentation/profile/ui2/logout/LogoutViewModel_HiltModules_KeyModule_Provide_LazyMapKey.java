/*
 * Holds the same class-name key for the KeyModule entry, matching the BindsModule key string.
 */
package com.bratevo.bratevo.presentation.profile.ui2.logout;

public final class LogoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.logout.LogoutViewModel";

  static LogoutViewModel keepFieldType;
}
