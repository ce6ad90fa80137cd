/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. Both get and the static provide forward
 * to it. The factory is stateless, so create returns one shared instance.
 */
package com.bratevo.bratevo.presentation.new_onboarding;

import dagger.internal.Factory;

public final class NewOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewOnboardingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely the first time create reads
   * it.
   */
  private static final class InstanceHolder {
    private static final NewOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
