/*
 * Holds the view model's fully qualified class name as a lazy map key string, beside a field of
 * that type.
 */
package com.bratevo.bratevo.presentation.country_details;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CountryDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CountryDetailsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.country_details.CountryDetailsViewModel";
}
