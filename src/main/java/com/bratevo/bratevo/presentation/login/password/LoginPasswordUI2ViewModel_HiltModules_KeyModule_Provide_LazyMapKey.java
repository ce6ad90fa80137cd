/*
 * Gives the key-set entry's lazy map key as a class-name string. The unused field keeps the view
 * model type referenced.
 */
package com.bratevo.bratevo.presentation.login.password;

public final class LoginPasswordUI2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static LoginPasswordUI2ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.login.password.LoginPasswordUI2ViewModel";
}
