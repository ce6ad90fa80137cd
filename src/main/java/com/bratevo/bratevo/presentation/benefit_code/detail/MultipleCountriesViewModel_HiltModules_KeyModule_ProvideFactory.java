/*
 * Exposes KeyModule.provide through a Dagger factory for the key-set marker. The single instance
 * is created lazily in the holder class when create first runs. Every get returns the same boxed
 * true.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail;

import dagger.internal.Factory;

public final class MultipleCountriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultipleCountriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultipleCountriesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MultipleCountriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultipleCountriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
