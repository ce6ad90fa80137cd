package com.bratevo.bratevo.presentation.landing.messages;

/**
 * Holds the class name used as the lazy map key for the key module binding.
 */
public final class MessagesTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.landing.messages.MessagesTabViewModel";

  static MessagesTabViewModel keepFieldType;
}
