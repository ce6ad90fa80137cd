/*
 * Supplies KeyModule's true marker as a Factory<Boolean>: get() boxes the value returned by
 * provide(), which delegates to KeyModule.provide().
 */
package com.bratevo.bratevo.presentation.profile.plans.detail;

import dagger.internal.Factory;

public final class PlanDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlanDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlanDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the single shared instance until create() first reads it.
   */
  private static final class InstanceHolder {
    static final PlanDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
