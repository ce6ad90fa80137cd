/*
 * Gives the binds entry's lazy map key as a class-name string. The unused field keeps the view
 * model type referenced.
 */
package com.bratevo.bratevo.presentation.login.decision;

public final class LoginFlowDecisionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static LoginFlowDecisionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.login.decision.LoginFlowDecisionViewModel";
}
