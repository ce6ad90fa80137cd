/*
 * Records the view model's fully qualified class name as a string map key, with a field of that
 * type.
 */
package com.bratevo.bratevo.presentation.auto_top_up;

public final class AutoTopUpBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.auto_top_up.AutoTopUpBottomSheetViewModel";

  static AutoTopUpBottomSheetViewModel keepFieldType;
}
