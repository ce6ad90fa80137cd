/*
 * Keeps the binds binding's lazy class key as a class-name string, and a null field typed as the
 * view model so that type stays referenced.
 */
package com.bratevo.bratevo.presentation.forgot_password.ui2.set_password;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class ForgotPasswordSetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.forgot_password.ui2.set_password.ForgotPasswordSetPasswordViewModel";

  static ForgotPasswordSetPasswordViewModel keepFieldType = null;
}
