/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean. create always returns one shared
 * instance, which is held in a nested class so it is built only on first use. get boxes the
 * constant that provide returns.
 */
package com.bratevo.bratevo.presentation.purchase.summary.add_code;

import dagger.internal.Factory;

public final class BenefitCodeBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BenefitCodeBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BenefitCodeBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BenefitCodeBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BenefitCodeBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
