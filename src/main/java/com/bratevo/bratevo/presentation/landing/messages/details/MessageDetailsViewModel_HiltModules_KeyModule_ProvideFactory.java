/*
 * Exposes KeyModule's constant through a Dagger factory. create() always hands back one shared
 * instance, and get() boxes provide()'s true into a Boolean.
 */
package com.bratevo.bratevo.presentation.landing.messages.details;

import dagger.internal.Factory;

public final class MessageDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessageDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create() first touches this holder, and JVM class initialization
   * ensures it is built once, even across threads.
   */
  private static final class InstanceHolder {
    static final MessageDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
