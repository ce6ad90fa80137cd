/*
 * Exposes the slides KeyModule.provide as a Dagger Factory of Boolean. create returns one shared
 * instance, and get() boxes the true that provide returns.
 */
package com.bratevo.bratevo.presentation.launcher.slides;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LauncherSlidesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LauncherSlidesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LauncherSlidesViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder once, on the first create() call, so every caller receives the
  // same factory object.
  private static final class InstanceHolder {
    static final LauncherSlidesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LauncherSlidesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
