/*
 * Supplies KeyModule's constant as a Dagger factory. create always returns one shared instance,
 * built lazily through the holder class, and both get and provide delegate to KeyModule.provide.
 */
package com.bratevo.bratevo.presentation.verify_number.welcome;

import dagger.internal.Factory;

public final class VerifyMyNumberWelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to meet the Factory<Boolean> contract.
    return provide();
  }

  public static VerifyMyNumberWelcomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerifyMyNumberWelcomeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, so creation is lazy and thread-safe by JVM class
     * initialization.
     */
    static final VerifyMyNumberWelcomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyMyNumberWelcomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
