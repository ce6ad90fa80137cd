/*
 * Supplies KeyModule's true key-set value to Dagger. create returns one shared instance, and get
 * boxes what provide returns from KeyModule.provide.
 */
package com.bratevo.bratevo.presentation.destinations;

import dagger.internal.Factory;

public final class DestinationsUI2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DestinationsUI2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DestinationsUI2ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, which delays building the
   * instance until first use.
   */
  private static final class InstanceHolder {
    static final DestinationsUI2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DestinationsUI2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
