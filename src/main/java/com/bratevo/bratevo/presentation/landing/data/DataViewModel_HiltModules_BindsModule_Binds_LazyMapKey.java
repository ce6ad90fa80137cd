package com.bratevo.bratevo.presentation.landing.data;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class DataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal DataViewModel's fully qualified name. Renaming or moving the class without updating
   * this breaks the lookup.
   */
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.landing.data.DataViewModel";

  /**
   * Unused field whose declared type keeps DataViewModel referenced alongside its key name.
   */
  static DataViewModel keepFieldType;
}
