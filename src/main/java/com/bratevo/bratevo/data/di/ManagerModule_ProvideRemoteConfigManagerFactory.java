/*
 * Supplies RemoteConfigManager from ManagerModule with no dependencies; one factory with no state
 * is shared through a holder class.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.presentation.common.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerModule_ProvideRemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
  @Override
  public RemoteConfigManager get() {
    return provideRemoteConfigManager();
  }

  public static ManagerModule_ProvideRemoteConfigManagerFactory create() {
    // Hands back the shared instance instead of allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigManager provideRemoteConfigManager() {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideRemoteConfigManager());
  }

  /**
   * Initialized by the JVM on the first create() call, so the factory is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final ManagerModule_ProvideRemoteConfigManagerFactory INSTANCE = new ManagerModule_ProvideRemoteConfigManagerFactory();
  }
}
