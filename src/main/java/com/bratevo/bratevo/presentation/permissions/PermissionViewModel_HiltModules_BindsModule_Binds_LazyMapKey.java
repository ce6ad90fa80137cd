/*
 * Names PermissionViewModel by its fully qualified class name, the string key for its lazy view
 * model map binding.
 */
package com.bratevo.bratevo.presentation.permissions;

public final class PermissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.permissions.PermissionViewModel";

  static PermissionViewModel keepFieldType;
}
