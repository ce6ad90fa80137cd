/*
 * Supplies the key-set marker for VerifyAccountSuccessViewModel: get() and provide() both delegate
 * to KeyModule.provide(), which returns true.
 */
package com.bratevo.bratevo.presentation.verify_account.sucess;

import dagger.internal.Factory;

public final class VerifyAccountSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Hands back one shared instance, since the factory holds no state.
   */
  public static VerifyAccountSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerifyAccountSuccessViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the instance until create() first touches it, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final VerifyAccountSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyAccountSuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
