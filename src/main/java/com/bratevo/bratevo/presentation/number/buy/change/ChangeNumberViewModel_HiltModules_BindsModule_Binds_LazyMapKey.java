/*
 * Names the view model's class for the lazy key; the string must equal its fully qualified name.
 */
package com.bratevo.bratevo.presentation.number.buy.change;

public final class ChangeNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.number.buy.change.ChangeNumberViewModel";

  static ChangeNumberViewModel keepFieldType = null;
}
