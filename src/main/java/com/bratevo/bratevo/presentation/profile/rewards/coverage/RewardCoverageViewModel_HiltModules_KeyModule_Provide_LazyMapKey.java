/*
 * Holds the class-name string that keys the KeyModule key-set entry, plus a field whose type keeps
 * that class referenced.
 */
package com.bratevo.bratevo.presentation.profile.rewards.coverage;

public final class RewardCoverageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.rewards.coverage.RewardCoverageViewModel";

  static RewardCoverageViewModel keepFieldType;
}
