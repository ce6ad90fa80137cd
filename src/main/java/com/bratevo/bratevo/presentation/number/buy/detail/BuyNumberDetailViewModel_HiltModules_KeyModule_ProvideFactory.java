/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, sharing one stateless instance that
 * the nested holder class creates on the first call to create().
 */
package com.bratevo.bratevo.presentation.number.buy.detail;

import dagger.internal.Factory;

public final class BuyNumberDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Autoboxes the constant true from provide() on every call.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuyNumberDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuyNumberDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BuyNumberDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyNumberDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
