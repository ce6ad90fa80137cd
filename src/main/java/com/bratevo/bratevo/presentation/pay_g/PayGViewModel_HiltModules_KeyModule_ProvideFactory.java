/*
 * Supplies the key-set flag for PayGViewModel: get and provide both forward to KeyModule.provide,
 * and create returns one shared instance held in a nested class.
 */
package com.bratevo.bratevo.presentation.pay_g;

import dagger.internal.Factory;

public final class PayGViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayGViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PayGViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads only when create first reads it, so the instance is built lazily.
   */
  private static final class InstanceHolder {
    static final PayGViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayGViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
