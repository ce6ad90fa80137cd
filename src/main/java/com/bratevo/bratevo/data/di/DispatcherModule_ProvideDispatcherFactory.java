/*
 * Supplies the CoroutineDispatcher bound in DispatcherModule, which is Dispatchers.IO; one
 * stateless factory instance is shared through a lazily loaded holder class.
 */
package com.bratevo.bratevo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherModule_ProvideDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    // The binding has no scope, so each call asks the module, which returns the same
    // Dispatchers.IO object every time.
    return provideDispatcher();
  }

  public static DispatcherModule_ProvideDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideDispatcher());
  }

  private static final class InstanceHolder {
    private static final DispatcherModule_ProvideDispatcherFactory INSTANCE = new DispatcherModule_ProvideDispatcherFactory();
  }
}
