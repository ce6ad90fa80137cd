/*
 * Supplies KeyModule's constant true to Dagger as a boxed Boolean by delegating to the module's
 * static provide.
 */
package com.bratevo.bratevo.presentation.calling;

import dagger.internal.Factory;

public final class CallsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CallsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CallsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access from create, so INSTANCE is built once and
   * shared by every caller.
   */
  private static final class InstanceHolder {
    private static final CallsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
