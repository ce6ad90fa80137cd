/*
 * Holds the class-name string keying LanguageViewModel's key-set entry from KeyModule.
 */
package com.bratevo.bratevo.presentation.profile.ui2.language;

public final class LanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LanguageViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.language.LanguageViewModel";
}
