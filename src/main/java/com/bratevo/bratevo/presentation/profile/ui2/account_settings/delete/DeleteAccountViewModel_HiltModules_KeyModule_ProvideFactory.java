/*
 * Supplies the key-set flag as a boxed Boolean by delegating to KeyModule.provide, using one
 * shared factory instance.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.delete;

import dagger.internal.Factory;

public final class DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeleteAccountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create call, so the JVM class-initialization rules
   * build the single instance lazily and only once.
   */
  private static final class InstanceHolder {
    static final DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
