/*
 * Holds the class name string used as the lazy key for the KeyModule key-set entry of
 * DestinationsUI2ViewModel.
 */
package com.bratevo.bratevo.presentation.destinations;

public final class DestinationsUI2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.destinations.DestinationsUI2ViewModel";

  static DestinationsUI2ViewModel keepFieldType;
}
