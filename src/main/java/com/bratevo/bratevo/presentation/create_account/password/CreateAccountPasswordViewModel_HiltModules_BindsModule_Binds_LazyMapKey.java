/*
 * Holds the password view model's fully qualified class name as a lazy map key string, beside a
 * field of that type.
 */
package com.bratevo.bratevo.presentation.create_account.password;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CreateAccountPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CreateAccountPasswordViewModel keepFieldType;
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.create_account.password.CreateAccountPasswordViewModel";
}
