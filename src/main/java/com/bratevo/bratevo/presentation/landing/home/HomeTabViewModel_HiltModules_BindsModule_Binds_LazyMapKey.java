package com.bratevo.bratevo.presentation.landing.home;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class HomeTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal HomeTabViewModel's fully qualified name. Renaming or moving the class without
   * updating this breaks the lookup.
   */
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.landing.home.HomeTabViewModel";

  /**
   * Unused field whose declared type keeps HomeTabViewModel referenced alongside its key name.
   */
  static HomeTabViewModel keepFieldType;
}
