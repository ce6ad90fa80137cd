/*
 * Builds LocalizationManager objects from a Context and the SharedPreferencesManager. create
 * stores both providers without resolving them. Each get resolves the context first, then the
 * preferences manager, and passes both to newInstance.
 */
package com.bratevo.bratevo.presentation.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalizationManager_Factory implements Factory<LocalizationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private LocalizationManager_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public LocalizationManager get() {
    // Returns a new LocalizationManager per call. Whether two managers see the same preferences
    // object depends only on what sharedPreferencesManagerProvider returns.
    return newInstance(contextProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static LocalizationManager_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new LocalizationManager_Factory(contextProvider, sharedPreferencesManagerProvider);
  }

  public static LocalizationManager newInstance(Context context,
      SharedPreferencesManager sharedPreferencesManager) {
    return new LocalizationManager(context, sharedPreferencesManager);
  }
}
