/*
 * Wraps KeyModule's constant in a Dagger factory. create returns one lazily built shared instance,
 * and get or provide both delegate to KeyModule.provide.
 */
package com.bratevo.bratevo.presentation.whats_new;

import dagger.internal.Factory;

public final class WhatsNewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result for the Factory<Boolean> contract.
    return provide();
  }

  public static WhatsNewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WhatsNewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WhatsNewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WhatsNewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
