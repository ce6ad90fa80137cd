/*
 * Pairs the key-module map key with the view model's fully qualified class name.
 */
package com.bratevo.bratevo.presentation.verify_number.otp;

public final class VerifyNumberOtpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VerifyNumberOtpViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.verify_number.otp.VerifyNumberOtpViewModel";
}
