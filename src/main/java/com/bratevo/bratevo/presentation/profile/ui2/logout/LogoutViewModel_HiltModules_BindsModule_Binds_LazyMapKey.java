/*
 * Holds the fully qualified class name that stands for LogoutViewModel's lazy class key in the
 * BindsModule map entry.
 */
package com.bratevo.bratevo.presentation.profile.ui2.logout;

public final class LogoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.logout.LogoutViewModel";

  static LogoutViewModel keepFieldType;
}
