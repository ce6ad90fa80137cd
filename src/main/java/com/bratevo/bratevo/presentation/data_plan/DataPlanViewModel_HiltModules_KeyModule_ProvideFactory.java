/*
 * Supplies KeyModule's true key-set value to Dagger. create returns one shared instance, and get
 * boxes what provide returns from KeyModule.provide.
 */
package com.bratevo.bratevo.presentation.data_plan;

import dagger.internal.Factory;

public final class DataPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DataPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DataPlanViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, so the instance is built on
   * first use.
   */
  private static final class InstanceHolder {
    static final DataPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
