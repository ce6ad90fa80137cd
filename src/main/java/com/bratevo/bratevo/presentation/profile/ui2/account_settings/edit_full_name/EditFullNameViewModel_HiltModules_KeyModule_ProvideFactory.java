/*
 * Supplies KeyModule's key-set entry for EditFullNameViewModel. The entry is always true, and
 * get() boxes it as a Boolean.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_full_name;

import dagger.internal.Factory;

public final class EditFullNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditFullNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditFullNameViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the one shared instance that create returns is built the first time this holder
   * class is used.
   */
  private static final class InstanceHolder {
    static final EditFullNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditFullNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
