/*
 * String form of the KeyModule key-set entry, with a typed static field keeping WelcomeViewModel
 * referenced.
 */
package com.bratevo.bratevo.presentation.welcome;

public final class WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WelcomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.welcome.WelcomeViewModel";
}
