/*
 * Exposes KeyModule's key-set entry to Dagger as a Boolean. Both get and provide delegate to
 * KeyModule.provide, and create always returns the same single instance.
 */
package com.bratevo.bratevo.presentation.verify_account;

import dagger.internal.Factory;

public final class VerifyAccountUI2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VerifyAccountUI2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerifyAccountUI2ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder creates that instance on first access, and JVM class initialization keeps this
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final VerifyAccountUI2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyAccountUI2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
