/*
 * Builds PermissionManager objects from a Context and the SharedPreferencesManager. create stores
 * the two providers. Each get resolves them in that order and hands them to newInstance, which
 * calls the constructor.
 */
package com.bratevo.bratevo.presentation.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionManager_Factory implements Factory<PermissionManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private PermissionManager_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public PermissionManager get() {
    // Creates a new PermissionManager each time. Any sharing between callers must come from the
    // scope applied where this factory is used.
    return newInstance(contextProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static PermissionManager_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new PermissionManager_Factory(contextProvider, sharedPreferencesManagerProvider);
  }

  public static PermissionManager newInstance(Context context,
      SharedPreferencesManager sharedPreferencesManager) {
    return new PermissionManager(context, sharedPreferencesManager);
  }
}
