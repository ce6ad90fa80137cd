/*
 * Pairs the binds-module map key with the view model's fully qualified class name, typed by the
 * field.
 */
package com.bratevo.bratevo.presentation.verify_number.list;

public final class VerifiedNumberListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VerifiedNumberListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.verify_number.list.VerifiedNumberListViewModel";
}
