/*
 * Provides the key-set marker for ConnectorViewModel: get() and provide() return
 * KeyModule.provide(), which is true. create() always returns the same instance.
 */
package com.bratevo.bratevo.presentation.connector;

import dagger.internal.Factory;

public final class ConnectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConnectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConnectorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is created on the first create() call, through lazy class initialization.
   */
  private static final class InstanceHolder {
    static final ConnectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
