/*
 * Supplies the Boolean key-set entry for AccountSettingsViewModel by delegating to
 * KeyModule.provide, which always returns true. create returns one shared instance, which the
 * holder class builds on first access. Because of that, repeated calls to create all yield the
 * same factory object.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings;

import dagger.internal.Factory;

public final class AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
