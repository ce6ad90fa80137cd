/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create hands out one shared instance,
 * and get() boxes the true that provide returns, so every call yields Boolean true.
 */
package com.bratevo.bratevo.presentation.launcher;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LauncherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LauncherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LauncherViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder once, on its first use in create, so every create() returns
  // the same object.
  private static final class InstanceHolder {
    static final LauncherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LauncherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
