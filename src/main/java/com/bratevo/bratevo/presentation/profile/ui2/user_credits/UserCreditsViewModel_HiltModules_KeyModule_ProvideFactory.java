/*
 * Gives Dagger the UserCredits KeyModule value as a Boolean. create returns one lazily built
 * shared instance, and get() boxes the result of provide(), which forwards to KeyModule.provide.
 */
package com.bratevo.bratevo.presentation.profile.ui2.user_credits;

import dagger.internal.Factory;

public final class UserCreditsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserCreditsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder only on first use, which creates the instance exactly
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserCreditsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final UserCreditsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserCreditsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
