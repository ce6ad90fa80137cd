/*
 * Holds the fully qualified class name that serves as the string map key for the slides
 * BindsModule entry. The static field's type links this holder to LauncherSlidesViewModel, and
 * nothing here reads it.
 */
package com.bratevo.bratevo.presentation.launcher.slides;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LauncherSlidesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static LauncherSlidesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.launcher.slides.LauncherSlidesViewModel";
}
