/*
 * Holds the fully qualified class name that serves as the string map key for the BindsModule
 * entry. The static field only ties this holder to the LauncherViewModel type, and nothing here
 * reads it.
 */
package com.bratevo.bratevo.presentation.launcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LauncherViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static LauncherViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.launcher.LauncherViewModel";
}
