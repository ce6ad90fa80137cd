/*
 * Keeps the qualified class name used as the lazy key of KeyModule's entry, which must match
 * WaysToMessageViewModel's real name after any rename.
 */
package com.bratevo.bratevo.presentation.landing.messages.ways_to_message;

public final class WaysToMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WaysToMessageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.landing.messages.ways_to_message.WaysToMessageViewModel";
}
