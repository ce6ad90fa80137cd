/*
 * Exposes the login KeyModule.provide as a Dagger Factory of Boolean. create returns one shared
 * instance, and get() boxes the constant true from provide.
 */
package com.bratevo.bratevo.presentation.login;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoginUI2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginUI2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginUI2ViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM runs this holder's initializer once, on first access from create, so every caller gets
  // the same instance.
  private static final class InstanceHolder {
    static final LoginUI2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginUI2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
