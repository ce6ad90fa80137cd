/*
 * Derives a TokenManager from a SharedPreferencesManager through AppModule.INSTANCE. It links the
 * preferences factory's output to the interceptor factory's TokenManager input.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;
import com.bratevo.bratevo.presentation.common.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unlike the preferences and device factories, this one needs no Context, and the preferences
 * provider is its only input.
 */
public final class AppModule_ProvideTokenManagerFactory implements Factory<TokenManager> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public AppModule_ProvideTokenManagerFactory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public TokenManager get() {
    // The preferences manager is requested on each get() and then passed straight to the module.
    return provideTokenManager(sharedPreferencesManagerProvider.get());
  }

  public static AppModule_ProvideTokenManagerFactory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new AppModule_ProvideTokenManagerFactory(sharedPreferencesManagerProvider);
  }

  public static TokenManager provideTokenManager(
      SharedPreferencesManager sharedPreferencesManager) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTokenManager(sharedPreferencesManager));
  }
}
