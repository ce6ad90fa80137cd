/*
 * Supplies KeyModule's true key-set value to Dagger. create returns one shared instance, and get
 * boxes what provide returns from KeyModule.provide.
 */
package com.bratevo.bratevo.presentation.destinations.rates;

import dagger.internal.Factory;

public final class NonOriginRatesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NonOriginRatesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NonOriginRatesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, which delays building the
   * instance until first use.
   */
  private static final class InstanceHolder {
    static final NonOriginRatesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NonOriginRatesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
