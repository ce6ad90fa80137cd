/*
 * Creates a PermissionManager from a Context and the SharedPreferencesManager through
 * ManagerModule. Both dependencies are pulled from providers at get() time, and the module's
 * result is checked for null before it reaches the caller.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.presentation.common.PermissionManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {
  private final Provider<Context> contextProvider;

  /**
   * Held as a Provider, so the preferences manager is not built until a PermissionManager is first
   * requested.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ManagerModule_ProvidePermissionManagerFactory(Provider<Context> contextProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public PermissionManager get() {
    // Resolves both providers and runs the module method on each call; this factory keeps no
    // instance between calls.
    return providePermissionManager(contextProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static ManagerModule_ProvidePermissionManagerFactory create(Provider<Context> contextProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ManagerModule_ProvidePermissionManagerFactory(contextProvider, sharedPreferencesManagerProvider);
  }

  public static PermissionManager providePermissionManager(Context context, SharedPreferencesManager sharedPreferencesManager) {
    // NullPointerException is thrown if the module returns null, so callers can rely on a non-null
    // manager.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providePermissionManager(context, sharedPreferencesManager));
  }
}
