package com.bratevo.bratevo.presentation.landing.messages;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class MessagesTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal MessagesTabViewModel's fully qualified name. Renaming or moving the class without
   * updating this breaks the lookup.
   */
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.landing.messages.MessagesTabViewModel";

  /**
   * Unused field whose declared type keeps MessagesTabViewModel referenced alongside its key name.
   */
  static MessagesTabViewModel keepFieldType;
}
