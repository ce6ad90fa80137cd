/*
 * Stores the key module's lazy class key as a class-name string, plus a null field that keeps the
 * view model's type referenced.
 */
package com.bratevo.bratevo.presentation.guest_password;

@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class GuestSetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.guest_password.GuestSetPasswordViewModel";

  static GuestSetPasswordViewModel keepFieldType = null;
}
