/*
 * Produces a DeviceManager from a Context and the SharedPreferencesManager by calling
 * ManagerModule's provider method. The preferences manager comes through its provider, so
 * DeviceManager receives whatever instance that binding yields; this factory neither creates nor
 * stores one.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.presentation.common.DeviceManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideDeviceManagerFactory implements Factory<DeviceManager> {
  private final Provider<Context> contextProvider;

  /**
   * The same SharedPreferencesManager type also feeds the localization, permission, token and
   * Linphone manager factories.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ManagerModule_ProvideDeviceManagerFactory(Provider<Context> contextProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public DeviceManager get() {
    // Both providers are queried on every call and the module method runs each time; no result is
    // kept here.
    return provideDeviceManager(contextProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static ManagerModule_ProvideDeviceManagerFactory create(Provider<Context> contextProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ManagerModule_ProvideDeviceManagerFactory(contextProvider, sharedPreferencesManagerProvider);
  }

  public static DeviceManager provideDeviceManager(Context context, SharedPreferencesManager sharedPreferencesManager) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideDeviceManager(context, sharedPreferencesManager));
  }
}
