/*
 * Returns the Boolean for the view model's key-set entry by delegating to KeyModule.provide(),
 * which returns true. create() returns a single shared stateless instance from a holder class
 * initialized on first access.
 */
package com.bratevo.bratevo.presentation.add_funds;

import dagger.internal.Factory;

public final class AddFundsUI2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddFundsUI2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddFundsUI2ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddFundsUI2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddFundsUI2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
