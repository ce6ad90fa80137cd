/*
 * Keeps the view model's fully qualified class name as the lazy key-set map key.
 */
package com.bratevo.bratevo.presentation.payment;

public final class PaymentFlowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaymentFlowViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.payment.PaymentFlowViewModel";
}
