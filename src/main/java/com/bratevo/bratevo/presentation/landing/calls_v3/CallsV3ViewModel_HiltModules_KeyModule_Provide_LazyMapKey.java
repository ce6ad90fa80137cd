/*
 * Holds the fully qualified class name that serves as the LazyClassKey string for KeyModule's
 * key-set map entry.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3;

public final class CallsV3ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static com.bratevo.bratevo.presentation.landing.calls_v3.CallsV3ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.landing.calls_v3.CallsV3ViewModel";
}
