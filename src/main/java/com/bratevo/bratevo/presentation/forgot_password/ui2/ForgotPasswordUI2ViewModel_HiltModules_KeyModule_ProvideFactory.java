/*
 * Supplies the boxed true that KeyModule contributes to the view-model key set. get boxes the
 * result of provide, which delegates to KeyModule.provide. The factory has no state, so create
 * returns one shared instance.
 */
package com.bratevo.bratevo.presentation.forgot_password.ui2;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ForgotPasswordUI2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForgotPasswordUI2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForgotPasswordUI2ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built the first time create touches InstanceHolder; JVM class initialization runs this only
     * once, even across threads.
     */
    static final ForgotPasswordUI2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotPasswordUI2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
