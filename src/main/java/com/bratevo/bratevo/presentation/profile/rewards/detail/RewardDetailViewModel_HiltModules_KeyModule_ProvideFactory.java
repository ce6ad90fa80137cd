/*
 * Supplies the Boolean key-set entry for RewardDetailViewModel by delegating to KeyModule.provide,
 * which always returns true. create hands out one shared instance, which the holder class builds
 * on first use. Because of that, every caller of create gets the same object.
 */
package com.bratevo.bratevo.presentation.profile.rewards.detail;

import dagger.internal.Factory;

public final class RewardDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RewardDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RewardDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RewardDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
