/*
 * Same class-name key as the binds entry, used for the key-set contribution; keepFieldType is
 * never assigned here.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.delete;

public final class DeleteAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DeleteAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.account_settings.delete.DeleteAccountViewModel";
}
