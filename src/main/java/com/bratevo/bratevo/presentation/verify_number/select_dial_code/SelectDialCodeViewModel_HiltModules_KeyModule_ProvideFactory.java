/*
 * Exposes KeyModule.provide as a stateless Dagger factory that returns true. get delegates to
 * provide, and create returns one shared instance.
 */
package com.bratevo.bratevo.presentation.verify_number.select_dial_code;

import dagger.internal.Factory;

public final class SelectDialCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectDialCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectDialCodeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on first use, so the single instance is built when create is
   * first called.
   */
  private static final class InstanceHolder {
    static final SelectDialCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectDialCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
