/*
 * Supplies the Boolean key-set entry for TransactionHistoryViewModel by delegating to
 * KeyModule.provide, which always returns true. create returns a single shared instance, which the
 * holder class builds the first time it is touched. Because of that, every caller of create
 * receives the same factory object.
 */
package com.bratevo.bratevo.presentation.profile.ui2;

import dagger.internal.Factory;

public final class TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransactionHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
