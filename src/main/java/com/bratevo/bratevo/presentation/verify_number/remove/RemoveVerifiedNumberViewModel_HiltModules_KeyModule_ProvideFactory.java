/*
 * Exposes KeyModule.provide as a stateless Dagger factory. Both get and provide delegate to the
 * module and return true. Because the factory holds no state, create returns one shared instance.
 */
package com.bratevo.bratevo.presentation.verify_number.remove;

import dagger.internal.Factory;

public final class RemoveVerifiedNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RemoveVerifiedNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RemoveVerifiedNumberViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on first use, so the single instance is built when create is
   * first called.
   */
  private static final class InstanceHolder {
    static final RemoveVerifiedNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemoveVerifiedNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
