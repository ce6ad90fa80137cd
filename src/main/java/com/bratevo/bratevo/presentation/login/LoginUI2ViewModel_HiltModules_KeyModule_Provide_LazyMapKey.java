/*
 * Holds the fully qualified class name used as the string map key for the login KeyModule entry.
 * The static field only ties this holder to the LoginUI2ViewModel type and is never read.
 */
package com.bratevo.bratevo.presentation.login;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginUI2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static LoginUI2ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.login.LoginUI2ViewModel";
}
