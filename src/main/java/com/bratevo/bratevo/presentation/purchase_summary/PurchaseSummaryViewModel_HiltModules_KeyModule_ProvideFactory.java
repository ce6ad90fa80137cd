/*
 * Serves KeyModule.provide as a Dagger Factory of Boolean through one shared instance.
 */
package com.bratevo.bratevo.presentation.purchase_summary;

import dagger.internal.Factory;

public final class PurchaseSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchaseSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchaseSummaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class on first access from create(), so INSTANCE is made once,
   * and only when first asked for.
   */
  private static final class InstanceHolder {
    private static final PurchaseSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
