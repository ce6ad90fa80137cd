/*
 * Holds the fully qualified RewardDetailViewModel class name that the LazyClassKey on
 * BindsModule.binds stands for.
 */
package com.bratevo.bratevo.presentation.profile.rewards.detail;

public final class RewardDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RewardDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.rewards.detail.RewardDetailViewModel";
}
