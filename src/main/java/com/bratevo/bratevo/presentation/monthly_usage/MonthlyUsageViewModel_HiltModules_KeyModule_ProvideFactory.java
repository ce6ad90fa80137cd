/*
 * Provides the key-set flag to Dagger. get boxes provide, which delegates to KeyModule.provide and
 * returns true. create returns a single instance built lazily by the holder class.
 */
package com.bratevo.bratevo.presentation.monthly_usage;

import dagger.internal.Factory;

public final class MonthlyUsageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MonthlyUsageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MonthlyUsageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only on the first create call, so the instance is built once.
   */
  private static final class InstanceHolder {
    static final MonthlyUsageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonthlyUsageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
