/*
 * Supplies the key-set flag as a Boolean by delegating to KeyModule.provide, always through one
 * shared factory.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_email;

import dagger.internal.Factory;

public final class EditEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditEmailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create call, so the single instance is built lazily and only once,
   * following JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    static final EditEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
