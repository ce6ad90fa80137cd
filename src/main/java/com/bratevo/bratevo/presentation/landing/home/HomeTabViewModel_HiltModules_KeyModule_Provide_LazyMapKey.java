package com.bratevo.bratevo.presentation.landing.home;

/**
 * Holds the class name used as the lazy map key for the key module binding.
 */
public final class HomeTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.landing.home.HomeTabViewModel";

  static HomeTabViewModel keepFieldType;
}
