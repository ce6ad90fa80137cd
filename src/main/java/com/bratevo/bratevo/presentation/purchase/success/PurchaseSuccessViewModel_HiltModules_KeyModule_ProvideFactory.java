/*
 * Supplies the KeyModule key-set flag as a Factory. create returns one shared instance held in a
 * lazily initialized holder class, and both get and provide delegate to KeyModule.provide, which
 * returns true.
 */
package com.bratevo.bratevo.presentation.purchase.success;

import dagger.internal.Factory;

public final class PurchaseSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchaseSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchaseSuccessViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PurchaseSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseSuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
