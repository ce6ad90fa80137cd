/*
 * Gives Dagger the key-set entry for CodeVerificationViewModel as a Boolean factory. Both get and
 * provide return KeyModule's constant true, and get returns it boxed.
 */
package com.bratevo.bratevo.presentation.code_verification;

import dagger.internal.Factory;

public final class CodeVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CodeVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the single instance held by InstanceHolder, which the JVM creates on the
    // first call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CodeVerificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CodeVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CodeVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
