/*
 * Supplies the key-set flag for PaygPlanDetailViewModel. get and provide both forward to
 * KeyModule.provide, and create hands out one shared instance.
 */
package com.bratevo.bratevo.presentation.payg_plan_detail;

import dagger.internal.Factory;

public final class PaygPlanDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaygPlanDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaygPlanDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holding the instance in a nested class delays building it until create first runs.
   */
  private static final class InstanceHolder {
    static final PaygPlanDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaygPlanDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
