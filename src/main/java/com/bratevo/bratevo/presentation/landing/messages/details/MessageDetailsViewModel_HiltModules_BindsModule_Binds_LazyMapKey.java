/*
 * Holds the class name string that stands in for BindsModule's lazy map key, so it must equal
 * MessageDetailsViewModel's real qualified name.
 */
package com.bratevo.bratevo.presentation.landing.messages.details;

public final class MessageDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MessageDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.landing.messages.details.MessageDetailsViewModel";
}
