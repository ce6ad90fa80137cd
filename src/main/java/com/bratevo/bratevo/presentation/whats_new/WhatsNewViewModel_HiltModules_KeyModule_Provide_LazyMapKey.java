/*
 * String form of the KeyModule key-set entry, with a typed static field keeping WhatsNewViewModel
 * referenced.
 */
package com.bratevo.bratevo.presentation.whats_new;

public final class WhatsNewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WhatsNewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.whats_new.WhatsNewViewModel";
}
