/*
 * Holds the class name used as the lazy class key for KeyModule's SupportViewModel key-set entry.
 */
package com.bratevo.bratevo.presentation.support;

public final class SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SupportViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.support.SupportViewModel";
}
