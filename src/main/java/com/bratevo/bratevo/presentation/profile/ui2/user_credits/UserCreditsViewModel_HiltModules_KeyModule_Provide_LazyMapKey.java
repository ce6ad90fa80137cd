/*
 * Holds the fully qualified class name used as the lazy class key for the KeyModule entry,
 * matching the BindsModule string.
 */
package com.bratevo.bratevo.presentation.profile.ui2.user_credits;

public final class UserCreditsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.profile.ui2.user_credits.UserCreditsViewModel";

  static UserCreditsViewModel keepFieldType;
}
