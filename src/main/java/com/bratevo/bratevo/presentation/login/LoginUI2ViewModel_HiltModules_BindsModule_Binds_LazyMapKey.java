/*
 * Holds the fully qualified class name used as the string map key for the login BindsModule entry.
 * The static field only links this holder to the LoginUI2ViewModel type, and nothing here reads
 * it.
 */
package com.bratevo.bratevo.presentation.login;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginUI2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static LoginUI2ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.login.LoginUI2ViewModel";
}
