/*
 * Carries the class-name key for the KeyModule key-set entry, with a field typed as the view model
 * class.
 */
package com.bratevo.bratevo.presentation.number.manage.list;

public final class ListNumbersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ListNumbersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.number.manage.list.ListNumbersViewModel";
}
