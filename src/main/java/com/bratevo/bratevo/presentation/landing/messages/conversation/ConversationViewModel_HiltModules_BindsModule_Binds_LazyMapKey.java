/*
 * Holds ConversationViewModel's fully qualified name as the lazy map key string, plus a field
 * typed to that class.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation;

public final class ConversationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ConversationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationViewModel";
}
