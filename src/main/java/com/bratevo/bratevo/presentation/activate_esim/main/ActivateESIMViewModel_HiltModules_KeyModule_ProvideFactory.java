/*
 * Supplies the Boolean for the view model's key-set binding by delegating to KeyModule.provide(),
 * which returns true. create() hands out one shared stateless instance held in a holder class that
 * is initialized on first use.
 */
package com.bratevo.bratevo.presentation.activate_esim.main;

import dagger.internal.Factory;

public final class ActivateESIMViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ActivateESIMViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActivateESIMViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ActivateESIMViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivateESIMViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
