/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance that
 * the holder class builds on first access, and get boxes the true that the module method returns.
 */
package com.bratevo.bratevo.presentation.forced_onboarding;

import dagger.internal.Factory;

public final class ForcedOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForcedOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForcedOnBoardingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ForcedOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForcedOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
