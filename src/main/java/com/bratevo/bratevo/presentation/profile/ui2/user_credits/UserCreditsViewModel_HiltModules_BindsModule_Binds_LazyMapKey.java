/*
 * Holds the fully qualified class name that acts as the lazy class key for UserCreditsViewModel in
 * the BindsModule map entry.
 */
package com.bratevo.bratevo.presentation.profile.ui2.user_credits;

public final class UserCreditsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.user_credits.UserCreditsViewModel";

  static UserCreditsViewModel keepFieldType;
}
