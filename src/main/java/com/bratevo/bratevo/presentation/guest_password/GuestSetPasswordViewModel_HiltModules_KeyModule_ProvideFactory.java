/*
 * Supplies the boxed true that KeyModule contributes to Hilt's key set. get boxes provide's
 * result, and provide delegates to KeyModule.provide. create returns one shared instance, because
 * the factory keeps no state.
 */
package com.bratevo.bratevo.presentation.guest_password;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class GuestSetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GuestSetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GuestSetPasswordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, on the first access of InstanceHolder from create; JVM class loading keeps
     * this thread-safe.
     */
    static final GuestSetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuestSetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
