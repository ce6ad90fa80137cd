/*
 * Exposes KeyModule's key-set entry to Dagger as a Boolean. Both get and provide delegate to
 * KeyModule.provide, and create always returns one shared instance.
 */
package com.bratevo.bratevo.presentation.refer_a_friend;

import dagger.internal.Factory;

public final class ReferAFriendUI2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReferAFriendUI2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReferAFriendUI2ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the single instance on first use of create, and JVM class
   * initialization keeps that step thread-safe.
   */
  private static final class InstanceHolder {
    static final ReferAFriendUI2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferAFriendUI2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
