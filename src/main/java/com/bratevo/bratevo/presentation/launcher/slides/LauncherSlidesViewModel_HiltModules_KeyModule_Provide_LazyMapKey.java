/*
 * Holds the fully qualified class name that serves as the string map key for the slides KeyModule
 * entry. The static field only ties this holder to the LauncherSlidesViewModel type and is never
 * read.
 */
package com.bratevo.bratevo.presentation.launcher.slides;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LauncherSlidesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static LauncherSlidesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.launcher.slides.LauncherSlidesViewModel";
}
