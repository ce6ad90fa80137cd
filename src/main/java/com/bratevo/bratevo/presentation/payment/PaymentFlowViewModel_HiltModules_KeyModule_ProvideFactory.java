/*
 * Supplies the key-set flag for PaymentFlowViewModel. get and provide both forward to
 * KeyModule.provide, and create returns one shared instance.
 */
package com.bratevo.bratevo.presentation.payment;

import dagger.internal.Factory;

public final class PaymentFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentFlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentFlowViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder is loaded only when create first reads it, so the instance is built lazily.
   */
  private static final class InstanceHolder {
    static final PaymentFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentFlowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
