/*
 * Records the view model's qualified class name as a string map key, with a field of that type.
 */
package com.bratevo.bratevo.presentation.activate_esim.main;

public final class ActivateESIMViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.activate_esim.main.ActivateESIMViewModel";

  static ActivateESIMViewModel keepFieldType;
}
