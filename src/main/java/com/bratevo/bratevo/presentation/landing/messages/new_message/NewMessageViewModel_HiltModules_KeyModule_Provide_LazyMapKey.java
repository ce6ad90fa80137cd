/*
 * Stores the qualified class name used as the KeyModule entry's lazy key; it has to stay identical
 * to NewMessageViewModel's real name.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message;

public final class NewMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewMessageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.landing.messages.new_message.NewMessageViewModel";
}
