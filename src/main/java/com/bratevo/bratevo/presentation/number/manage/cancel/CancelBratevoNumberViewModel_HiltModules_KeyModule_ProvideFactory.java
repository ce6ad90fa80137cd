/*
 * Wraps KeyModule.provide() in a Factory<Boolean> whose single instance lives in a holder class,
 * so it is built only when create() first touches InstanceHolder.
 */
package com.bratevo.bratevo.presentation.number.manage.cancel;

import dagger.internal.Factory;

public final class CancelBratevoNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CancelBratevoNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates instead of returning true itself, so the module method stays the one source of the
   * value.
   */
  public static boolean provide() {
    return CancelBratevoNumberViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CancelBratevoNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelBratevoNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
