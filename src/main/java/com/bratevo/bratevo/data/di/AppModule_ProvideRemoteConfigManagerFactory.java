/*
 * Supplies a RemoteConfigManager from AppModule.INSTANCE with no dependencies, and one stateless
 * factory instance is reused for every create().
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.presentation.common.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
  @Override
  public RemoteConfigManager get() {
    // The manager itself is not cached here, so each get() calls the module again.
    return provideRemoteConfigManager();
  }

  public static AppModule_ProvideRemoteConfigManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigManager provideRemoteConfigManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteConfigManager());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily when InstanceHolder is first accessed, which the JVM initializes once.
     */
    private static final AppModule_ProvideRemoteConfigManagerFactory INSTANCE = new AppModule_ProvideRemoteConfigManagerFactory();
  }
}
