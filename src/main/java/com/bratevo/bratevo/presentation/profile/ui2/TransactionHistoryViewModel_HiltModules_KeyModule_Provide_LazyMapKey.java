/*
 * Holds the TransactionHistoryViewModel class name string used as the LazyClassKey of
 * KeyModule.provide.
 */
package com.bratevo.bratevo.presentation.profile.ui2;

public final class TransactionHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TransactionHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.TransactionHistoryViewModel";
}
