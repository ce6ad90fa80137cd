/*
 * Dagger factory for KeyModule.provide(); get() and the static provide() both forward to it and
 * return true.
 */
package com.bratevo.bratevo.presentation.number.manage.list;

import dagger.internal.Factory;

public final class ListNumbersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ListNumbersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ListNumbersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created on the first create() call, and every later call returns
   * that same object.
   */
  private static final class InstanceHolder {
    static final ListNumbersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListNumbersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
