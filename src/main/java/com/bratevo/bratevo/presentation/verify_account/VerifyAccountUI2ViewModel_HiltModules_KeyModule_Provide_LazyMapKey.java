/*
 * Holds the class name used as the lazy class key for KeyModule's VerifyAccountUI2ViewModel
 * key-set entry.
 */
package com.bratevo.bratevo.presentation.verify_account;

public final class VerifyAccountUI2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VerifyAccountUI2ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.verify_account.VerifyAccountUI2ViewModel";
}
