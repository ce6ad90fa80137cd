/*
 * Supplies KeyModule's true marker, boxed as a Boolean, through one shared factory. InstanceHolder
 * is initialised on the first create() call, so that single instance is built lazily and then
 * reused.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations;

import dagger.internal.Factory;

public final class ConversationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConversationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConversationsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConversationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
