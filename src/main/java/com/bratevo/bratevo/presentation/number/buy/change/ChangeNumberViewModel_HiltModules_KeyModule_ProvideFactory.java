/*
 * Gives Dagger the key-set flag. get boxes provide, which forwards to KeyModule.provide and is
 * always true. create returns a single instance created on first use by the holder class.
 */
package com.bratevo.bratevo.presentation.number.buy.change;

import dagger.internal.Factory;

public final class ChangeNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangeNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeNumberViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers construction until create first runs, yielding one shared instance.
   */
  private static final class InstanceHolder {
    static final ChangeNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
