/*
 * Adapts the static KeyModule.provide() to Dagger's Factory<Boolean>, handing out one shared
 * stateless instance from a lazily loaded holder class.
 */
package com.bratevo.bratevo.presentation.number.manage.detail;

import dagger.internal.Factory;

public final class PurchasedNumberDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchasedNumberDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchasedNumberDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of the holder runs once, on the first access from create(), so INSTANCE
   * needs no locking.
   */
  private static final class InstanceHolder {
    static final PurchasedNumberDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchasedNumberDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
