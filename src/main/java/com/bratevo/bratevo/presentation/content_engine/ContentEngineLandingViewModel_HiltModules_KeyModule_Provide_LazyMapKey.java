/*
 * Keeps the key-set map key name for the landing view model, plus a field of that type.
 */
package com.bratevo.bratevo.presentation.content_engine;

public final class ContentEngineLandingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContentEngineLandingViewModel keepFieldType;
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.content_engine.ContentEngineLandingViewModel";
}
