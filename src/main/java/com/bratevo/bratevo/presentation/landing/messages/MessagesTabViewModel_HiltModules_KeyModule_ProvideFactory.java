/*
 * Exposes KeyModule's key-set entry as a Dagger factory that returns the constant true, boxed by
 * get(). create() hands out one shared instance kept in InstanceHolder, which the JVM builds the
 * first time that nested class is accessed.
 */
package com.bratevo.bratevo.presentation.landing.messages;

import dagger.internal.Factory;

public final class MessagesTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessagesTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessagesTabViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MessagesTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessagesTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
