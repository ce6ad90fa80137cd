/*
 * Exposes KeyModule.provide() as a Dagger factory for the user plans key-set marker. create()
 * returns one shared instance.
 */
package com.bratevo.bratevo.presentation.profile.plans;

import dagger.internal.Factory;

public final class UserPlansViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserPlansViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserPlansViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder class, and so builds INSTANCE, only on the first create()
   * call.
   */
  private static final class InstanceHolder {
    static final UserPlansViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserPlansViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
