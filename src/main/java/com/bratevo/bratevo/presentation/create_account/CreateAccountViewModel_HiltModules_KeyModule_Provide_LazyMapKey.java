/*
 * Holds the view model's fully qualified class name as a lazy map key string, beside a field of
 * that type.
 */
package com.bratevo.bratevo.presentation.create_account;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CreateAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CreateAccountViewModel keepFieldType;
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.create_account.CreateAccountViewModel";
}
