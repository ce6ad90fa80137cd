/*
 * Pairs the ViewModel type with its fully qualified name, used as the binds entry's lazy key;
 * keepFieldType stays null.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_email;

public final class EditEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EditEmailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_email.EditEmailViewModel";
}
