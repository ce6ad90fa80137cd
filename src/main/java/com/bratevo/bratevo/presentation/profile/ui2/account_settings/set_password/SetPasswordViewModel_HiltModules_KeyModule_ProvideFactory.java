/*
 * Supplies KeyModule's key-set entry for SetPasswordViewModel. The entry is always true, and get()
 * boxes it as a Boolean.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.set_password;

import dagger.internal.Factory;

public final class SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SetPasswordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the one shared instance that create returns is built the first time this holder
   * class is used.
   */
  private static final class InstanceHolder {
    static final SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
