/*
 * Holds the class name string used as the lazy key for the BindsModule map entry of
 * NonOriginRatesViewModel.
 */
package com.bratevo.bratevo.presentation.destinations.rates;

public final class NonOriginRatesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesViewModel";

  static NonOriginRatesViewModel keepFieldType;
}
