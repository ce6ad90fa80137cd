/*
 * Dagger factory for KeyModule.provide(); get() and the static provide() both return its fixed
 * true.
 */
package com.bratevo.bratevo.presentation.number.select_state;

import dagger.internal.Factory;

public final class SelectStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectStateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectStateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first runs, and every call returns that same
   * object.
   */
  private static final class InstanceHolder {
    static final SelectStateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectStateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
