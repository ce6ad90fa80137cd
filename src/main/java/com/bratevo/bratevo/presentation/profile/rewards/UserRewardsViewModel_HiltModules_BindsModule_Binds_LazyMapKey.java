/*
 * Holds the class-name string that keys the BindsModule map entry, plus a field whose type keeps
 * that class referenced.
 */
package com.bratevo.bratevo.presentation.profile.rewards;

public final class UserRewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.rewards.UserRewardsViewModel";

  static UserRewardsViewModel keepFieldType;
}
