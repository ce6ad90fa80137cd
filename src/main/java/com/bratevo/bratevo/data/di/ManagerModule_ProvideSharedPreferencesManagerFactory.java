/*
 * Builds the SharedPreferencesManager from a Context through ManagerModule. That type is an input
 * to the device, localization, permission, token and Linphone manager factories, so this binding
 * sits near the root of those chains.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideSharedPreferencesManagerFactory implements Factory<SharedPreferencesManager> {
  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideSharedPreferencesManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    // Each call resolves the Context and runs the module method again; this factory holds no
    // result.
    return provideSharedPreferencesManager(contextProvider.get());
  }

  public static ManagerModule_ProvideSharedPreferencesManagerFactory create(Provider<Context> contextProvider) {
    return new ManagerModule_ProvideSharedPreferencesManagerFactory(contextProvider);
  }

  public static SharedPreferencesManager provideSharedPreferencesManager(Context context) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideSharedPreferencesManager(context));
  }
}
