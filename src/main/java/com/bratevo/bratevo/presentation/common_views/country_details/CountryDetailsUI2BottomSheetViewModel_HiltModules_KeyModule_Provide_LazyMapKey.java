/*
 * Holds the fully qualified view-model class name used as the key-set map key, plus a field of the
 * view model's type.
 */
package com.bratevo.bratevo.presentation.common_views.country_details;

public final class CountryDetailsUI2BottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CountryDetailsUI2BottomSheetViewModel keepFieldType;
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.common_views.country_details.CountryDetailsUI2BottomSheetViewModel";
}
