/*
 * Dagger factory for KeyModule.provide(), which only returns true; get() returns that value boxed
 * as a Boolean.
 */
package com.bratevo.bratevo.presentation.number.manage.reactivate;

import dagger.internal.Factory;

public final class ReactivateBratevoNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReactivateBratevoNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReactivateBratevoNumberViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization creates INSTANCE once, on the first create() call, so create() always
   * hands back one shared object.
   */
  private static final class InstanceHolder {
    static final ReactivateBratevoNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReactivateBratevoNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
