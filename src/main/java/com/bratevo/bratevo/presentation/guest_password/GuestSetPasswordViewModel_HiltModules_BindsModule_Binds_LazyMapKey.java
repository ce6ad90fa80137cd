/*
 * Stores the binds binding's lazy class key as a class-name string, plus a null field that keeps
 * the view model's type referenced.
 */
package com.bratevo.bratevo.presentation.guest_password;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class GuestSetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.guest_password.GuestSetPasswordViewModel";

  static GuestSetPasswordViewModel keepFieldType = null;
}
