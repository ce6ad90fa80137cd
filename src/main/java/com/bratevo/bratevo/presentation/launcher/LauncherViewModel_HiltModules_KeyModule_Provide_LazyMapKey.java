/*
 * Holds the fully qualified class name that serves as the string map key for the KeyModule entry.
 * The static field only links this holder to the LauncherViewModel type and is never read.
 */
package com.bratevo.bratevo.presentation.launcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LauncherViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static LauncherViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.launcher.LauncherViewModel";
}
