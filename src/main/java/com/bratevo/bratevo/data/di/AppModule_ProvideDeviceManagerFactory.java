/*
 * Supplies a DeviceManager built from a Context and a SharedPreferencesManager, both obtained from
 * providers when get() runs and passed to AppModule.INSTANCE. The SharedPreferencesManager input
 * is the type AppModule_ProvideSharedPreferencesManagerFactory produces. Nothing here caches
 * either input or the result.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.presentation.common.DeviceManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceManagerFactory implements Factory<DeviceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public AppModule_ProvideDeviceManagerFactory(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public DeviceManager get() {
    // The Context provider is called before the preferences provider because Java evaluates
    // arguments left to right.
    return provideDeviceManager(contextProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static AppModule_ProvideDeviceManagerFactory create(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new AppModule_ProvideDeviceManagerFactory(contextProvider, sharedPreferencesManagerProvider);
  }

  public static DeviceManager provideDeviceManager(Context context,
      SharedPreferencesManager sharedPreferencesManager) {
    // checkNotNullFromProvides throws when the module yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceManager(context, sharedPreferencesManager));
  }
}
