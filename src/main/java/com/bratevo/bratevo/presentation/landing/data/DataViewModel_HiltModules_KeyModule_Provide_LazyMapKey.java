package com.bratevo.bratevo.presentation.landing.data;

/**
 * Holds the class name used as the lazy map key for the key module binding.
 */
public final class DataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.landing.data.DataViewModel";

  static DataViewModel keepFieldType;
}
