/*
 * Supplies the Boolean for the view model's key-set binding by delegating to KeyModule.provide(),
 * which returns true. create() always hands back one shared stateless instance, held in a nested
 * holder class that is initialized on first use.
 */
package com.bratevo.bratevo.presentation.auto_top_up;

import dagger.internal.Factory;

public final class AutoTopUpBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AutoTopUpBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AutoTopUpBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AutoTopUpBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoTopUpBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
