/*
 * Builds a LocalizationManager from a Context and the SharedPreferencesManager by delegating to
 * ManagerModule. Both are looked up through providers only when get() runs, so creating the
 * factory touches neither the preferences nor the Context.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.presentation.common.LocalizationManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideLocalizationManagerFactory implements Factory<LocalizationManager> {
  private final Provider<Context> contextProvider;

  /**
   * The preferences manager is obtained from the graph, so the LocalizationManager shares whatever
   * instance that binding returns.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ManagerModule_ProvideLocalizationManagerFactory(Provider<Context> contextProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public LocalizationManager get() {
    // The Context is resolved before the preferences manager. Each call repeats the module method,
    // because the factory caches nothing.
    return provideLocalizationManager(contextProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static ManagerModule_ProvideLocalizationManagerFactory create(Provider<Context> contextProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ManagerModule_ProvideLocalizationManagerFactory(contextProvider, sharedPreferencesManagerProvider);
  }

  public static LocalizationManager provideLocalizationManager(Context context, SharedPreferencesManager sharedPreferencesManager) {
    // A null from the module becomes a NullPointerException rather than a returned value.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideLocalizationManager(context, sharedPreferencesManager));
  }
}
