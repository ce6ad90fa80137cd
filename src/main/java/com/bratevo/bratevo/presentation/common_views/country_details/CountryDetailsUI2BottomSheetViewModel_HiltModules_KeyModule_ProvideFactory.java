/*
 * Supplies the key-set entry for the country-details view model: get() and provide() both delegate
 * to KeyModule.provide(), which returns true. create() returns one shared instance.
 */
package com.bratevo.bratevo.presentation.common_views.country_details;

import dagger.internal.Factory;

public final class CountryDetailsUI2BottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CountryDetailsUI2BottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CountryDetailsUI2BottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, so the single
   * instance is built lazily by JVM class loading.
   */
  private static final class InstanceHolder {
    static final CountryDetailsUI2BottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountryDetailsUI2BottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
