/*
 * Registers ContentEngineLandingViewModel with Hilt's view-model maps. BindsModule maps the class
 * key to the view model as a ViewModel. KeyModule adds the same key to the key set with true, so
 * both entries share one LazyClassKey.
 */
package com.bratevo.bratevo.presentation.content_engine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContentEngineLandingViewModel_HiltModules {
  private ContentEngineLandingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes ContentEngineLandingViewModel as a ViewModel in the map, keyed lazily by its class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ContentEngineLandingViewModel.class)
    public abstract ViewModel binds(ContentEngineLandingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ContentEngineLandingViewModel.class)
    public static boolean provide() {
      // A constant marker; the entry only records the key.
      return true;
    }
  }
}
