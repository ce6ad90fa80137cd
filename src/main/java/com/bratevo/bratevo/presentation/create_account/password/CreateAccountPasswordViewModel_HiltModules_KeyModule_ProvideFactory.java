/*
 * Supplies the Boolean key-set entry for CreateAccountPasswordViewModel; get() and provide() both
 * delegate to KeyModule.provide(). Because the factory holds no state, create() returns one shared
 * instance.
 */
package com.bratevo.bratevo.presentation.create_account.password;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CreateAccountPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateAccountPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateAccountPasswordViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder creates INSTANCE only when create() first touches it, relying on Java's
  // class initialization for one-time setup.
  private static final class InstanceHolder {
    static final CreateAccountPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAccountPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
