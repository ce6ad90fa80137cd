/*
 * Supplies the key-set marker for VerifyNumberOtpViewModel: get() and provide() both delegate to
 * KeyModule.provide(), which returns true.
 */
package com.bratevo.bratevo.presentation.verify_number.otp;

import dagger.internal.Factory;

public final class VerifyNumberOtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Hands back one shared instance, since the factory holds no state.
   */
  public static VerifyNumberOtpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerifyNumberOtpViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the instance until create() first touches it, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final VerifyNumberOtpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyNumberOtpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
