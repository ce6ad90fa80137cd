/*
 * Names ProfileViewModel by its fully qualified class name, the string key for its lazy key-set
 * entry.
 */
package com.bratevo.bratevo.presentation.profile.main;

public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.main.ProfileViewModel";

  static ProfileViewModel keepFieldType;
}
