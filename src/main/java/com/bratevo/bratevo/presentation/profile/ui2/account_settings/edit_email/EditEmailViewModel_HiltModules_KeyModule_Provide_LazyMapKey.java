/*
 * Same class-name key as the binds entry, for the key-set contribution; keepFieldType is never
 * assigned here.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_email;

public final class EditEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EditEmailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_email.EditEmailViewModel";
}
