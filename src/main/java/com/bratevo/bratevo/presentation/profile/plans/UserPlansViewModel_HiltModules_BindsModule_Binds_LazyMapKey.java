/*
 * Names UserPlansViewModel by its fully qualified class name, the string key for its lazy view
 * model map binding.
 */
package com.bratevo.bratevo.presentation.profile.plans;

public final class UserPlansViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.plans.UserPlansViewModel";

  static UserPlansViewModel keepFieldType;
}
