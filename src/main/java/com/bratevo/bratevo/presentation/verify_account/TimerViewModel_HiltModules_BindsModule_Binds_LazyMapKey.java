/*
 * Holds the class name used as the lazy class key for BindsModule's TimerViewModel map entry.
 */
package com.bratevo.bratevo.presentation.verify_account;

public final class TimerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TimerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.verify_account.TimerViewModel";
}
