/*
 * Supplies KeyModule's true marker as a Factory<Boolean>: get() boxes the value returned by
 * provide(), which simply delegates to KeyModule.provide().
 */
package com.bratevo.bratevo.presentation.profile.rewards.coverage;

import dagger.internal.Factory;

public final class RewardCoverageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RewardCoverageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RewardCoverageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the single shared instance until create() first reads it,
   * with no explicit locking.
   */
  private static final class InstanceHolder {
    static final RewardCoverageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardCoverageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
