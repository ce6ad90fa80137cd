/*
 * Holds the class name that serves as the lazy class key for BindsModule's
 * ReferAFriendUI2ViewModel map entry.
 */
package com.bratevo.bratevo.presentation.refer_a_friend;

public final class ReferAFriendUI2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReferAFriendUI2ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.refer_a_friend.ReferAFriendUI2ViewModel";
}
