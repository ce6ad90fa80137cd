/*
 * Turns KeyModule.provide into a Dagger factory for the key-set marker. create hands back one
 * shared instance, which the holder class builds the first time create runs. Each get returns the
 * same boxed true.
 */
package com.bratevo.bratevo.presentation.benefit_code.submit;

import dagger.internal.Factory;

public final class SubmitBenefitCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmitBenefitCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmitBenefitCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SubmitBenefitCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmitBenefitCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
