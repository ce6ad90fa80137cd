/*
 * Turns a Context into a SharedPreferencesManager through AppModule.INSTANCE. That type is the
 * input of both the TokenManager and DeviceManager factories, so this factory is at the base of
 * those chains.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferencesManagerFactory implements Factory<SharedPreferencesManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferencesManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    // Each get() reads the Context provider and makes a fresh module call.
    return provideSharedPreferencesManager(contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferencesManagerFactory(contextProvider);
  }

  public static SharedPreferencesManager provideSharedPreferencesManager(Context context) {
    // A null manager from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferencesManager(context));
  }
}
