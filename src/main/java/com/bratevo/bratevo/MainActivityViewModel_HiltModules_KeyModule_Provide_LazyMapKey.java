package com.bratevo.bratevo;

public final class MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainActivityViewModel keepFieldType;
  /**
   * Must stay equal to MainActivityViewModel's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.bratevo.bratevo.MainActivityViewModel";
}
