/*
 * Holds the class-name string that keys EditFullNameViewModel's key-set entry from KeyModule. It
 * must equal the class's full name.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_full_name;

public final class EditFullNameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EditFullNameViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_full_name.EditFullNameViewModel";
}
