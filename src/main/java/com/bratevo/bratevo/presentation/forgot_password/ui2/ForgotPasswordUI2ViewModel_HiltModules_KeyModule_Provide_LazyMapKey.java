/*
 * Holds the string form of the key module's lazy class key, along with a null field that keeps the
 * ViewModel type referenced.
 */
package com.bratevo.bratevo.presentation.forgot_password.ui2;

@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class ForgotPasswordUI2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.forgot_password.ui2.ForgotPasswordUI2ViewModel";

  static ForgotPasswordUI2ViewModel keepFieldType = null;
}
