/*
 * Holds the class name string used as the LazyClassKey for BindsModule's view model map entry.
 */
package com.bratevo.bratevo.presentation.landing;

public final class LandingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static com.bratevo.bratevo.presentation.landing.LandingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.landing.LandingViewModel";
}
