/*
 * Supplies the Boolean for LoginPasswordUI2ViewModel's key-set entry, which is always true because
 * KeyModule.provide returns true. create returns a single stateless instance that the holder class
 * builds the first time it is accessed.
 */
package com.bratevo.bratevo.presentation.login.password;

import dagger.internal.Factory;

public final class LoginPasswordUI2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginPasswordUI2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginPasswordUI2ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LoginPasswordUI2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginPasswordUI2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
