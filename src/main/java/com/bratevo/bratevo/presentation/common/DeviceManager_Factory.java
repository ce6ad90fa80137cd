/*
 * Builds DeviceManager objects from a Context and a SharedPreferencesManager. create stores both
 * providers, and each get resolves them in that order. It then passes them to newInstance, which
 * calls the constructor.
 */
package com.bratevo.bratevo.presentation.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceManager_Factory implements Factory<DeviceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private DeviceManager_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public DeviceManager get() {
    // Nothing is cached here, so each call returns a distinct DeviceManager. Any sharing has to
    // come from the scope of the binding that uses this factory.
    return newInstance(contextProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static DeviceManager_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DeviceManager_Factory(contextProvider, sharedPreferencesManagerProvider);
  }

  public static DeviceManager newInstance(Context context,
      SharedPreferencesManager sharedPreferencesManager) {
    return new DeviceManager(context, sharedPreferencesManager);
  }
}
