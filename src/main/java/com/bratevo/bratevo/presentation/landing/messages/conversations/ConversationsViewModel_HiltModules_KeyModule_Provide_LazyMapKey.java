/*
 * Holds ConversationsViewModel's fully qualified name as the lazy map key string, plus a field
 * typed to that class.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations;

public final class ConversationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ConversationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.landing.messages.conversations.ConversationsViewModel";
}
