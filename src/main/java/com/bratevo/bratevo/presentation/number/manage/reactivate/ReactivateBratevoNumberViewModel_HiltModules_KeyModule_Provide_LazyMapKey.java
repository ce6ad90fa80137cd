/*
 * Keeps the class-name string used as the lazy key for the KeyModule key-set entry, plus a field
 * typed as that view model class.
 */
package com.bratevo.bratevo.presentation.number.manage.reactivate;

public final class ReactivateBratevoNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReactivateBratevoNumberViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.number.manage.reactivate.ReactivateBratevoNumberViewModel";
}
